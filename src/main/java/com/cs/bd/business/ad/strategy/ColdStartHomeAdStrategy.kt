/*
 * Preloads a cold-start sequence of up to two interstitial ads followed by a reward ad, then shows
 * them on an activity. Preloader.Builder stores the first-start flag and config builder in this
 * singleton and starts a one-time load. Loading the interstitial proxy leads into the reward load
 * once its load progress finishes, or at once when no interstitial is configured.
 * Presenter.Builder attaches a lifecycle observer whose onCreate shows the interstitials, then the
 * reward ad when that flow ends while still in progress. Both wrappers share the object's fields,
 * and showing does nothing unless a preload created a proxy first.
 */
package com.cs.bd.business.ad.strategy

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cs.bd.business.ad.proxy.MultiOrderInterstitialAdProxy
import com.cs.bd.business.ad.proxy.base.MultiAdProxy
import com.cs.bd.business.ad.proxy.core.IAdProxyListener
import com.cs.bd.business.ad.proxy.statistic.AdProxyStatisticInterstitial
import com.cs.bd.business.ad.proxy.statistic.AdProxyStatisticReward
import com.cs.bd.business.ad.util.AdLog
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 冷启动首页广告策略
 */
object ColdStartHomeAdStrategy {

    /**
     * Every slot defaults to the disabled config, so an implementer overrides only the slots it
     * wants loaded, and the loaders skip the rest.
     */
    interface AdStrategyConfigBuilder {
        /**
         * 第一个插页广告配置
         */
        fun getConfigInterAdFirst(): AdStrategyConfig = AdStrategyConfig.sDisableConfig

        /**
         * 第二个插页广告配置
         */
        fun getConfigInterAdSecond(): AdStrategyConfig = AdStrategyConfig.sDisableConfig

        /**
         * 激励广告配置
         */
        fun getConfigRewardAd(): AdStrategyConfig = AdStrategyConfig.sDisableConfig
    }

    /**
     * Only Builder.start can create a Presenter, and it starts showing at once; cancel clears the
     * shared singleton state, including the proxies a Preloader loaded.
     */
    class Presenter private constructor(private val activity: ComponentActivity) : IAdStrategy {

        class Builder(private val activity: ComponentActivity) {

            fun start(): Presenter {
                val presenter = Presenter(activity)
                presenter.start()
                return presenter
            }
        }

        override fun start() {
            ColdStartHomeAdStrategy.startShowAd(activity)
        }

        override fun cancel() {
            ColdStartHomeAdStrategy.cancel()
        }
    }

    /**
     * Only Builder.start can create a Preloader; its start and cancel act on the singleton, not on
     * per-instance state.
     */
    class Preloader private constructor(private val context: Context) : IAdStrategy {

        class Builder(
            private val context: Context,
            private val isFirstStart: Boolean,
            private val adConfigBuilder: AdStrategyConfigBuilder
        ) {

            fun start(): Preloader {
                // These are written before start because loadInterAd and loadRewardAd read them; a
                // later Builder overwrites them, but mIsPreloaded blocks a second load.
                ColdStartHomeAdStrategy.mIsFirstStart = isFirstStart
                ColdStartHomeAdStrategy.mAdConfigBuilder = adConfigBuilder
                val preloader = Preloader(context)
                preloader.start()
                return preloader
            }
        }

        override fun start() {
            ColdStartHomeAdStrategy.startLoadAd(context)
        }

        override fun cancel() {
            ColdStartHomeAdStrategy.cancel()
        }
    }

    private const val TAG = "AdStrategy_ColdStartHome"

    private var mIsFirstStart = true
    private var mAdConfigBuilder: AdStrategyConfigBuilder? = null

    /**
     * Set by startLoadAd and never reset, not even by cancel, so loading runs at most once per
     * process.
     */
    private val mIsPreloaded = AtomicBoolean(false)

    private var mLifecycleOwnerRef: WeakReference<LifecycleOwner>? = null
    private val mLifecycleObserver = object : DefaultLifecycleObserver {

        // Lifecycle dispatches onCreate as soon as the observer is added to an activity already
        // past CREATED, so showing starts right after startShowAd registers it.
        override fun onCreate(owner: LifecycleOwner) {
            if (owner is ComponentActivity) {
                mIsInAdShowProgress = true
                onStartShowAd(owner)
            } else {
                cancel()
            }
        }

        // Tears everything down on stop only when neither the show flow nor an ad is active.
        override fun onStop(owner: LifecycleOwner) {
            if (!mIsInAdShowProgress && !mIsAdShowing) {
                cancel()
            }
        }
    }

    private var mInterAdProxy: MultiOrderInterstitialAdProxy? = null
    private var mRewardAdProxy: FullScreenAdStrategy? = null

    private var mIsInAdShowProgress = false  // 是否处于广告展示流程中
    private var mIsAdShowing = false  // 是否正在展示广告

    private fun addAdShowObserver(activity: ComponentActivity) {
        // The observer is a single shared instance, so it is detached from any earlier activity
        // before being attached to this one.
        removeAdShowObserver()

        mLifecycleOwnerRef = WeakReference(activity)
        activity.lifecycle.addObserver(mLifecycleObserver)
    }

    private fun cancel() {
        mIsInAdShowProgress = false

        mInterAdProxy?.cancel()
        mInterAdProxy = null
        mRewardAdProxy?.cancel()
        mRewardAdProxy = null

        removeAdShowObserver()
    }

    private fun loadInterAd(context: Context) {
        // One listener handles both phases: finishing the load leads into the reward load, and
        // finishing the show leads into the reward show.
        val multiAdProxyListener = object : MultiAdProxy.IMultiAdProxyListener {

            override fun onAdLoadProgressFinished() {
                loadRewardAd(context)
            }

            override fun onAdShowStart(adVirtualId: String) {
                mIsAdShowing = true
            }

            override fun onAdProgressFinish() {
                mIsAdShowing = false
                // After cancel this flag is false, so an interstitial that finishes late does not
                // trigger the reward ad.
                if (mIsInAdShowProgress) {
                    showRewardAd(context)
                }
            }
        }

        // With no config, the interstitial step is skipped and the reward load runs, which then
        // stops on the same null check.
        val adBuilder = mAdConfigBuilder
        if (adBuilder == null) {
            AdLog.e(TAG, "[Load-Inter] 禁止加载: 广告配置为空")
            loadRewardAd(context)
            return
        }

        val configFirst = adBuilder.getConfigInterAdFirst()
        val configSecond = adBuilder.getConfigInterAdSecond()
        if (configFirst.isDisable() && configSecond.isDisable()) {
            AdLog.e(TAG, "[Load-Inter] 禁止加载: 广告配置无效")
            AdLog.e(TAG, "[Load-Inter] - Ad 1: ${configFirst.adVirtualId}")
            AdLog.e(TAG, "[Load-Inter] - Ad 2: ${configSecond.adVirtualId}")
            loadRewardAd(context)
            return
        }

        // An existing proxy is kept and not reloaded.
        if (mInterAdProxy == null) {
            AdLog.i(TAG, "[Load-Inter] 开始加载")
            AdLog.i(TAG, "[Load-Inter] - Ad 1: ${configFirst.adVirtualId}")
            AdLog.i(TAG, "[Load-Inter] - Ad 2: ${configSecond.adVirtualId}")

            val newProxy = MultiOrderInterstitialAdProxy(multiAdProxyListener).apply {
                setupInterAd(this, MultiOrderInterstitialAdProxy.InterstitialIndexAdType.First, configFirst)
                setupInterAd(this, MultiOrderInterstitialAdProxy.InterstitialIndexAdType.Second, configSecond)
            }
            newProxy.loadAd(context)
            mInterAdProxy = newProxy
        }
    }

    private fun loadRewardAd(context: Context, listener: IAdProxyListener? = null) {
        val adBuilder = mAdConfigBuilder
        if (adBuilder == null) {
            AdLog.e(TAG, "[Load-Reward] 禁止加载: 广告配置为空")
            return
        }

        val config = adBuilder.getConfigRewardAd()
        if (config.isDisable()) {
            AdLog.e(TAG, "[Load-Reward] 禁止加载: 广告配置无效")
            AdLog.e(TAG, "[Load-Reward] - Ad: ${config.adVirtualId}")
            return
        }

        if (mRewardAdProxy == null) {
            AdLog.i(TAG, "[Load-Reward] 开始加载")
            AdLog.i(TAG, "[Load-Reward] - Ad: ${config.adVirtualId}")
            val adVirtualId = config.adVirtualId
            // A null statistic entrance falls back to "-1"; the interstitial slots use the same
            // fallback.
            val adStatistic = AdProxyStatisticReward(mIsFirstStart, config.adStatisticEntrance ?: "-1")
            val newProxy = FullScreenAdStrategy({ adVirtualId }, { adStatistic })
            // The field is set before loadAd, so the success callback from showRewardAd, which
            // reads mRewardAdProxy, can find the proxy.
            mRewardAdProxy = newProxy
            newProxy.loadAd(context, listener)
        }
    }

    /**
     * With no interstitial proxy, for example when both interstitial configs were disabled, the
     * flow goes straight to the reward ad.
     */
    private fun onStartShowAd(context: Context) {
        val interAdProxy = mInterAdProxy
        if (interAdProxy == null) {
            showRewardAd(context)
        } else {
            interAdProxy.showAd(context)
        }
    }

    private fun removeAdShowObserver() {
        mLifecycleOwnerRef?.get()?.lifecycle?.removeObserver(mLifecycleObserver)
        mLifecycleOwnerRef?.clear()
        mLifecycleOwnerRef = null
    }

    private fun setupInterAd(
        adProxy: MultiOrderInterstitialAdProxy,
        adType: MultiOrderInterstitialAdProxy.InterstitialIndexAdType,
        adConfig: AdStrategyConfig
    ) {
        // A disabled slot is removed from the proxy, so one enabled slot is enough for the
        // multi-order proxy to load.
        if (adConfig.isDisable()) {
            // 广告配置无效: 从广告代理中移除
            adProxy.removeAd(adType)
        } else {
            val adVirtualId = adConfig.adVirtualId
            adProxy.addAd(
                adType, adVirtualId,
                AdProxyStatisticInterstitial(mIsFirstStart, adConfig.adStatisticEntrance ?: "-1")
            )
        }
    }

    /**
     * If the reward ad was never loaded, it is loaded now, and the listener shows it on success
     * only if the show flow is still active.
     */
    private fun showRewardAd(context: Context) {
        val listener = object : IAdProxyListener {

            override fun onAdLoadSuccess(adVirtualId: String, fromServer: Boolean) {
                if (mIsInAdShowProgress) {
                    mRewardAdProxy?.showAd(context)
                }
            }

            override fun onAdShowStart(adVirtualId: String) {
                mIsAdShowing = true
            }

            override fun onAdProgressFinish() {
                mIsAdShowing = false
            }
        }

        val rewardAdProxy = mRewardAdProxy
        if (rewardAdProxy == null) {
            loadRewardAd(context, listener)
        } else {
            rewardAdProxy.showAd(context, listener)
        }
    }

    private fun startLoadAd(context: Context) {
        // compareAndSet lets only the first caller load, even with concurrent callers.
        if (mIsPreloaded.compareAndSet(false, true)) {
            loadInterAd(context)
        }
    }

    private fun startShowAd(activity: ComponentActivity) {

        // If neither proxy exists, no preload produced an enabled config, so no observer is
        // attached.
        if (mInterAdProxy == null && mRewardAdProxy == null) {
            AdLog.e(TAG, "[Show] 展示失败: 无效的广告配置")
            return
        }

        AdLog.i(TAG, "[Show] 开始展示")
        addAdShowObserver(activity)
    }
}
