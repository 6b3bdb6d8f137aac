/*
 * Runs a cold-start splash ad flow with up to two ordered ad slots. Builder.start constructs the
 * strategy and calls start at once. start runs only on its first call, guarded by an atomic flag.
 * It reads both configs from the config builder, adds or removes the First and Second slots on a
 * lazily created multi-order splash proxy, and then loads and shows. The proxy reports back
 * through an inner listener, which records a timestamp if an ad began showing and then forwards
 * completion to the caller's listener.
 */
package com.cs.bd.business.ad.strategy

import android.content.Context
import com.cs.bd.business.ad.common.ConstAdStoreKeys
import com.cs.bd.business.ad.core.AdCoreStore
import com.cs.bd.business.ad.proxy.MultiOrderSplashAdProxy
import com.cs.bd.business.ad.proxy.base.MultiAdProxy
import com.cs.bd.business.ad.proxy.statistic.AdProxyStatisticSplash
import com.cs.bd.business.ad.proxy.statistic.IAdProxyStatistic
import com.cs.bd.business.ad.util.AdLog
import java.util.concurrent.atomic.AtomicBoolean

class ColdStartSplashAdStrategy private constructor(
    private val context: Context,
    private val isFirstStart: Boolean,
    private val pageCreateTimestamp: Long, // 页面创建时间戳
    private val adLoadTimeout: Long, // 广告加载超时
    private val adStrategyListener: AdStrategyListener,
    private val adConfigBuilder: AdStrategyConfigBuilder
) : IAdStrategy {

    interface AdStrategyListener {
        fun onAdProgressFinish()
    }

    interface AdStrategyConfigBuilder {
        fun getConfigSplashAdFirst(): AdStrategyConfig = AdStrategyConfig.sDisableConfig

        fun getConfigSplashAdSecond(): AdStrategyConfig = AdStrategyConfig.sDisableConfig
    }

    companion object {
        private const val TAG = "AdStrategy_ColdStartSplash"
    }

    /**
     * compareAndSet lets exactly one start call reach loadAd, even if start is called again after
     * Builder.start or from several threads.
     */
    private val mStarted = AtomicBoolean(false)

    /**
     * Built on first access, which may be cancel if it is called before start; the timeout is
     * fixed at construction.
     */
    private val mAdProxy by lazy {
        MultiOrderSplashAdProxy(InnerAdProxyListener(), adLoadTimeout)
    }

    /**
     * Each added slot gets its own statistic object. The start type comes from isFirstStart, and
     * the entrance comes from that slot's config.
     */
    private fun getAdProxyStatistic(adConfig: AdStrategyConfig): IAdProxyStatistic {
        return AdProxyStatisticSplash(
            startType = if (isFirstStart) {
                AdProxyStatisticSplash.StartType.ColdStartFirst // 首次启动
            } else {
                AdProxyStatisticSplash.StartType.ColdStart // 冷启动
            },
            entrance = adConfig.adStatisticEntrance ?: "-1", // 广告入口
            pageCreateTimestamp = pageCreateTimestamp
        )
    }

    /**
     * Slots are configured before loadAd so the load sees the current First/Second set; showAd
     * follows immediately, without waiting for the load to complete.
     */
    private fun loadAd() {
        setupAd()
        mAdProxy.loadAd(context)
        mAdProxy.showAd(context)
    }

    private fun setupAd() {
        val adConfig1 = adConfigBuilder.getConfigSplashAdFirst()
        val adConfig2 = adConfigBuilder.getConfigSplashAdSecond()

        AdLog.i(TAG, "[Load] " + "首次启动[${isFirstStart}]")
        AdLog.i(TAG, "[Load] - Ad 1: [${adConfig1.adVirtualId}]")
        AdLog.i(TAG, "[Load] - Ad 2: [${adConfig2.adVirtualId}]")

        // 广告1
        setupAd(MultiOrderSplashAdProxy.SplashIndexAdType.First, adConfig1)
        // 广告2
        setupAd(MultiOrderSplashAdProxy.SplashIndexAdType.Second, adConfig2)
    }

    /**
     * A null or disabled config removes that slot from the proxy; otherwise the slot is added
     * under the config's virtual id.
     */
    private fun setupAd(adType: MultiOrderSplashAdProxy.SplashIndexAdType, adConfig: AdStrategyConfig?) {
        if (adConfig == null || adConfig.isDisable()) {
            mAdProxy.removeAd(adType)
        } else {
            mAdProxy.addAd(adType, adConfig.adVirtualId, getAdProxyStatistic(adConfig))
        }
    }

    override fun cancel() {
        mAdProxy.cancel()
    }

    override fun start() {
        if (mStarted.compareAndSet(false, true)) {
            loadAd()
        }
    }

    inner class InnerAdProxyListener : MultiAdProxy.IMultiAdProxyListener {
        /**
         * Set by onAdShowStart and never reset, so if any slot showed, the finish callback marks
         * the timestamp.
         */
        private var mIsAdShowed: Boolean = false

        override fun onAdShowStart(adVirtualId: String) {
            mIsAdShowed = true
        }

        override fun onAdProgressFinish() {
            if (mIsAdShowed) {
                // 标记上次开屏广告展示时间戳
                AdCoreStore.markTimestamp(ConstAdStoreKeys.HotSplashAdShow)
            }
            // Forwarded whether or not an ad showed.
            adStrategyListener.onAdProgressFinish()
        }
    }

    class Builder(
        private val context: Context,
        private val isFirstStart: Boolean,
        private val pageCreateTimestamp: Long, // 页面创建时间戳
        private val adLoadTimeout: Long, // 广告加载超时
        private val adStrategyListener: AdStrategyListener,
        private val adConfigBuilder: AdStrategyConfigBuilder
    ) {
        /**
         * The returned instance is already started; callers keep it to call cancel.
         */
        fun start(): ColdStartSplashAdStrategy {
            val adStrategy =
                ColdStartSplashAdStrategy(context, isFirstStart, pageCreateTimestamp, adLoadTimeout, adStrategyListener, adConfigBuilder)
            adStrategy.start()
            return adStrategy
        }
    }

}
