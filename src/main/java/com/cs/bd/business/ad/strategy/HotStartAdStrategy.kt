/*
 * Shows a splash or interstitial ad each time the app comes back to the foreground, gated by a
 * stored last-show timestamp and a minimum interval per ad type. Builder.start copies its settings
 * into this singleton's fields and registers it with AdCoreProcess. Each onHotStart then runs
 * performShowAd, which prefers splash and falls back to interstitial. When a splash finishes, its
 * timestamp is recorded and an interstitial is tried if its own interval has also elapsed.
 * Listeners hold the activity through a WeakReference.
 */
package com.cs.bd.business.ad.strategy

import android.app.Activity
import com.cs.bd.business.ad.common.ConstAdDefaultSetting
import com.cs.bd.business.ad.common.ConstAdStoreKeys
import com.cs.bd.business.ad.core.AdCoreProcess
import com.cs.bd.business.ad.core.AdCoreStore
import com.cs.bd.business.ad.manager.AdManagerApi
import com.cs.bd.business.ad.proxy.MultiOrderSplashAdProxy
import com.cs.bd.business.ad.proxy.base.MultiAdProxy
import com.cs.bd.business.ad.proxy.base.SingleAdProxy
import com.cs.bd.business.ad.proxy.core.IAdProxyListener
import com.cs.bd.business.ad.proxy.statistic.AdProxyStatisticInterstitial
import com.cs.bd.business.ad.proxy.statistic.AdProxyStatisticSplash
import com.cs.bd.business.ad.util.AdLog
import com.cs.bd.business.ad.util.kit.runOnStarted
import java.lang.ref.WeakReference

/**
 * Settings live in shared fields set by Builder.start; if start is called without the Builder,
 * mAdConfigBuilder stays null and performShowAd only logs.
 */
object HotStartAdStrategy : IAdStrategy, AdCoreProcess.IHotStartListener {
    private const val TAG = "AdStrategy_HotStart"

    private var mAdConfigBuilder: AdStrategyConfigBuilder? = null
    private var mIsFirstStart = true
    private var mIntervalSplash: Long = ConstAdDefaultSetting.IntervalHotStartSplash
    private var mIntervalInterstitial: Long = ConstAdDefaultSetting.IntervalHotStartInterstitial

    private fun isInterstitialReady(configBuilder: AdStrategyConfigBuilder): Boolean {
        if (configBuilder.configInterstitial.isDisable()) {
            AdLog.e(TAG, "[Load] [Interstitial] 广告禁用")
            return false
        }
        // A missing timestamp defaults to 0, so the interval is the current epoch time and the
        // check passes. With a 1,800,000 ms interval and a show 600,000 ms ago, the log reports
        // (1,800,000 − 600,000) / 1000 = 1200s remaining.
        val interval = System.currentTimeMillis() - AdCoreStore.getTimestamp(ConstAdStoreKeys.HotInterstitialAdShow, 0)
        if (interval >= mIntervalInterstitial) {
            AdLog.i(TAG, "[Load] [Interstitial] 开始加载")
            return true
        } else {
            val remainTime = (mIntervalInterstitial - interval) / 1000
            AdLog.e(TAG, "[Load] [Interstitial] 取消加载: 距离下个展示时间点[${remainTime}s]")
        }
        return false
    }

    private fun isSplashReady(configBuilder: AdStrategyConfigBuilder): Boolean {
        // Splash is treated as disabled only when both the first and second slots are disabled;
        // one enabled slot is enough to reach the interval check.
        if (configBuilder.configSplash.isDisable() && configBuilder.configSplashSecond.isDisable()) {
            AdLog.e(TAG, "[Load] [Splash] 广告禁用")
            return false
        }
        val interval =
            System.currentTimeMillis() - AdCoreStore.getTimestamp(ConstAdStoreKeys.HotSplashAdShow, 0)
        if (interval >= mIntervalSplash) {
            AdLog.i(TAG, "[Load] [Splash] 开始加载")
            return true
        } else {
            val remainTime = (mIntervalSplash - interval) / 1000
            AdLog.e(TAG, "[Load] [Splash] 取消加载: 距离下个展示时间点[${remainTime}s]")
        }
        return false
    }

    private fun performShowAd(activity: Activity) {
        val configBuilder = mAdConfigBuilder ?: return AdLog.e(TAG, "[Load] 加载失败: 广告配置为空")
        val provider = AdManagerApi.coreAdProvider ?: return AdLog.e(
            TAG, "[Load] 展示失败: 无法获取广告提供者"
        )
        // Neither ad type is loaded while a full-screen ad is already on screen.
        if (provider.isFullScreenAdShowing()) {
            AdLog.e(TAG, "[Load] 加载失败: 当前正在展示全屏广告")
            return
        }

        // Splash takes priority; the interstitial is checked only when splash is not ready.
        if (isSplashReady(configBuilder)) {
            showSplashAd(activity, configBuilder)
        } else if (isInterstitialReady(configBuilder)) {
            showInterstitialAd(activity, configBuilder)
        }
    }

    private fun showSplashAd(activity: Activity, configBuilder: AdStrategyConfigBuilder) {
        val activityRef = WeakReference(activity)
        // The listener is created before the proxy, so it reaches the proxy through this list,
        // whose only element is at index 0.
        val multiAdProxies = mutableListOf<MultiOrderSplashAdProxy>()
        val listener = object : MultiAdProxy.IMultiAdProxyListener {
            override fun onAdLoadProgressFinished() {
                super.onAdLoadProgressFinished()
                activityRef.runOnStarted {
                    val splashAdProxy = multiAdProxies.getOrNull(0)
                    splashAdProxy?.showAd(it)
                }
            }

            // Recording the splash timestamp here restarts the splash interval, and an
            // interstitial can follow in the same foreground session.
            override fun onAdProgressFinish() {
                AdCoreStore.markTimestamp(ConstAdStoreKeys.HotSplashAdShow)
                activityRef.runOnStarted {
                    if (isInterstitialReady(configBuilder)) {
                        showInterstitialAd(it, configBuilder)
                    }
                }
            }
        }
        val splashAdProxy = MultiOrderSplashAdProxy(listener)
        multiAdProxies.add(splashAdProxy)
        addAd(
            splashAdProxy, MultiOrderSplashAdProxy.SplashIndexAdType.First,
            configBuilder.configSplash
        )
        addAd(
            splashAdProxy, MultiOrderSplashAdProxy.SplashIndexAdType.Second,
            configBuilder.configSplashSecond
        )
        splashAdProxy.loadAd(activity)
    }

    private fun addAd(
        adProxy: MultiOrderSplashAdProxy,
        adType: MultiOrderSplashAdProxy.SplashIndexAdType,
        adConfig: AdStrategyConfig
    ) {
        // A disabled slot is removed from the proxy instead of added, so only enabled slots take
        // part in the load.
        if (adConfig.isDisable()) {
            adProxy.removeAd(adType)
            return
        }
        val adStatistic = AdProxyStatisticSplash(
            AdProxyStatisticSplash.StartType.HotStart,
            adConfig.adStatisticEntrance ?: "-1"
        )
        adProxy.addAd(adType, adConfig.adVirtualId, adStatistic)
    }

    private fun showInterstitialAd(activity: Activity, configBuilder: AdStrategyConfigBuilder) {
        val config = configBuilder.configInterstitial
        val activityRef = WeakReference(activity)
        val singleAdProxies = mutableListOf<SingleAdProxy>()

        val listener = object : IAdProxyListener {
            override fun onAdLoadSuccess(adVirtualId: String, fromServer: Boolean) {
                activityRef.runOnStarted {
                    singleAdProxies.getOrNull(0)?.showAd(it)
                }
            }

            // The interstitial interval is counted from this point.
            override fun onAdProgressFinish() {
                AdCoreStore.markTimestamp(ConstAdStoreKeys.HotInterstitialAdShow)
            }
        }
        // mIsFirstStart is the value last given to the Builder.
        val statistic =
            AdProxyStatisticInterstitial(mIsFirstStart, config.adStatisticEntrance ?: "-1")
        val singleAdProxy = SingleAdProxy(config.adVirtualId, listener, adProxyStatistic = statistic)
        singleAdProxies.add(singleAdProxy)
        singleAdProxy.loadAd(activity)
    }

    override fun start() {
        AdCoreProcess.addHotStartListener(this)
    }

    override fun cancel() {
        AdCoreProcess.removeHotStartListener(this)
    }

    override fun onHotStart(activity: Activity) {
        performShowAd(activity)
    }

    class Builder(
        private val isFirstStart: Boolean,
        private val adConfigBuilder: AdStrategyConfigBuilder,
        private val intervalSplash: Long = ConstAdDefaultSetting.IntervalHotStartSplash,
        private val intervalInterstitial: Long = ConstAdDefaultSetting.IntervalHotStartInterstitial
    ) {
        /**
         * Fields are assigned before registration, so the first onHotStart already sees the new
         * intervals and config.
         */
        fun start() {
            mIsFirstStart = isFirstStart
            mIntervalSplash = intervalSplash
            mIntervalInterstitial = intervalInterstitial
            HotStartAdStrategy.mAdConfigBuilder = adConfigBuilder
            HotStartAdStrategy.start()
        }
    }

    /**
     * Each getter defaults to the disabled config, so an implementer overrides only the slots it
     * uses; overriding none disables every hot-start ad.
     */
    interface AdStrategyConfigBuilder {
        val configSplash: AdStrategyConfig
            get() = AdStrategyConfig.sDisableConfig

        val configSplashSecond: AdStrategyConfig
            get() = AdStrategyConfig.sDisableConfig

        val configInterstitial: AdStrategyConfig
            get() = AdStrategyConfig.sDisableConfig
    }
}
