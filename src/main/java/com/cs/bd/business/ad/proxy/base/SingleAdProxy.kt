/*
 * Drives one ad placement, keyed by adVirtualId, through load and show using a provider: the
 * custom one when set, otherwise the core provider. Provider callbacks arrive at a single event
 * dispatcher that feeds a statistics listener and the inner process handler. The handler cancels
 * the load timer, updates AdShowState, forwards each event to adProxyListener and ends the flow on
 * close or failure. A show request made before the ad is cached is stored and replayed when
 * loading succeeds. Once isAdProgressFinished is true, the handler ignores all later callbacks.
 */
package com.cs.bd.business.ad.proxy.base

import android.content.Context
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import adinfo.AdInfoBean
import com.cs.bd.business.ad.core.AdCoreSetting
import com.cs.bd.business.ad.manager.AdManagerApi
import com.cs.bd.business.ad.manager.listener.AdEventDispatcher
import com.cs.bd.business.ad.manager.listener.AdListenerOwner
import com.cs.bd.business.ad.manager.listener.AdListenerProxy
import com.cs.bd.business.ad.manager.listener.IAdListener
import com.cs.bd.business.ad.manager.provider.IAdProvider
import com.cs.bd.business.ad.proxy.core.AdParamsCache
import com.cs.bd.business.ad.proxy.core.IAdProxyListener
import com.cs.bd.business.ad.proxy.statistic.IAdProxyStatistic
import com.cs.bd.business.ad.util.AdHandler
import com.cs.bd.business.ad.util.AdLog
import com.cs.bd.business.ad.util.kit.durationSec

open class SingleAdProxy(
    val adVirtualId: String,
    adProxyListener: IAdProxyListener,
    adAutoLoad: Boolean = false,
    adLoadTimeout: Long? = null,
    private val adProxyStatistic: IAdProxyStatistic? = null
) :
    BaseAdProxy(
        adProxyListener,
        adAutoLoad,
        adLoadTimeout
    ) {
    override val tag: String get() = "AdProxy_Single[$adVirtualId]"

    /** 广告展示延时任务缓存 */
    private var mAdShowDelayParamsCache: AdParamsCache? = null

    /** 自定义提供者 */
    private var mCustomAdProvider: IAdProvider? = null

    //广告展示状态
    private val mAdShowState: AdShowState = AdShowState()

    //广告统计监听器
    private val mAdProxyStatisticListener: AdProxyStatisticListener by lazy {
        // The lazy delegate is forced while mAdEventDispatcher is built during construction, so
        // this listener exists as soon as the proxy does.
        AdProxyStatisticListener(
            this,
            adProxyStatistic
        )
    }

    //广告事件调度器
    private val mAdEventDispatcher: AdEventDispatcher = AdEventDispatcher(AdListenerOwner().apply {
        addAdListener(mAdProxyStatisticListener)
        // As an inner class, the handler reads and changes this proxy's flow state and show state
        // directly.
        addAdListener(AdProxyProcessHandler())
    })

    /** 创建一个广告缓存对象, 目标广告加载成功时延时展示广告 */
    private fun createAdShowDelayParamsCache(context: Context, adContainer: FrameLayout?) {
        // A later call overwrites an earlier pending request, so only the newest context and
        // container are replayed.
        mAdShowDelayParamsCache = AdParamsCache(context, adContainer)
    }

    /** 获取当前广告提供者 */
    private fun getAdProvider(): IAdProvider? {
        // A custom provider takes precedence, and setting it to null falls back to the core
        // provider.
        return mCustomAdProvider ?: AdManagerApi.coreAdProvider
    }

    /** 执行广告的延时展示 */
    private fun performAdShowDelay() {
        //如果无待执行的延时任务则不执行
        val adParamsCache = mAdShowDelayParamsCache ?: return
        // The cache is cleared before the show starts, so a pending show is replayed at most once,
        // even if the show path creates a new cache.
        mAdShowDelayParamsCache = null

        //如果上下文无效则取消展示
        val adContext = adParamsCache.context
        // If the stored context is null, the pending show is dropped and only logged;
        // adProxyListener gets no failure callback.
        if (adContext == null) {
            AdLog.e(logTag, "[Show-Delay] 展示失败: 上下文异常")
            return
        }
        //开始展示
        AdLog.i(logTag, "[Show-Delay] 开始展示")
        showAd(adContext, adParamsCache.adContainer)
    }

    fun getAdProxyStatistic(): IAdProxyStatistic? {
        return adProxyStatistic
    }

    /** 当前广告缓存中是否存在有效广告 */
    fun isAdCached(): Boolean {
        //无效提供者则无缓存广告
        val adProvider = getAdProvider() ?: return false
        //获取广告对象, 并检查是否有效
        val adWrapper = adProvider.getAdWrapper(adVirtualId, true)
        // Cached only means the provider returned a wrapper for this id; no other check is made
        // here.
        return adWrapper != null
    }

    /** 广告流程是否结束 (展示成功或者失败) */
    fun isAdFinished(): Boolean {
        // True when the show state is terminal (closed, load failed or show failed) or when the
        // base flow flag is already set.
        return isAdShown() || isAdProgressFinished
    }

    /** 广告是否处于加载中 */
    fun isAdLoading(): Boolean {
        // With no provider, the ad counts as not loading.
        return getAdProvider()?.isAdLoading(adVirtualId) ?: false
    }

    /** 广告展示流程是否开始 */
    fun isAdShowStarted(): Boolean {
        return mAdShowState.isAdShowStarted()
    }

    /** 广告是否处于展示中 */
    fun isAdShowing(): Boolean {
        return mAdShowState.isAdShowing()
    }

    /** 广告展示流程是否已结束 (关闭或者失败) */
    fun isAdShown(): Boolean {
        return mAdShowState.isAdShown()
    }

    public override fun onLoadAd(context: Context, adCount: Int, adSize: Size?) {
        //统计广告请求回调
        mAdProxyStatisticListener.onAdLoadRequest(adVirtualId)
        //无效提供者则加载失败
        val adProvider = getAdProvider()
        if (adProvider == null) {
            AdLog.e(logTag, "[Load] 加载失败: 无法获取广告提供者")

            // The failure goes straight to adProxyListener, bypassing the dispatcher, so
            // AdShowState and the statistics listener's failure hooks are not called.
            adProxyListener.onAdLoadFailed(adVirtualId, -1170, "无效提供者")

            //无效广告则直接结束广告流程
            cancel()
            return
        }

        //记录加载开始时间戳
        timestampLoadStart = System.currentTimeMillis()
        AdLog.i(logTag, "[Load] 开始加载")

        //加载超时 Timer
        startAdLoadTimer()

        //设置事件监听器
        adProvider.setAdListener(adVirtualId, mAdEventDispatcher)

        //请求提供者加载广告
        adProvider.loadAd(context, adVirtualId, adLoadTimeout ?: AdCoreSetting.ability.adLoadTimeout, adCount, adSize)
    }

    /**
     * Branches are tried in order: cached shows now, loading defers, auto-load defers and starts a
     * load, and anything else fails with code 21.
     */
    public override fun onShowAd(context: Context, adContainer: FrameLayout?) {
        //无效提供者则展示失败
        val adProvider = getAdProvider()
        if (adProvider == null) {
            AdLog.e(logTag, "[Show] 展示失败: 无法获取广告提供者")

            //回调结果
            adProxyListener.onAdShowFailed(adVirtualId, -1170, "无效提供者")

            //无效广告则直接结束广告流程
            cancel()
            return
        }

        when {
            //缓存中存在广告则直接展示
            isAdCached() -> {
                //切换线程执行
                AdHandler.postToMain {
                    //记录广告展示时间戳
                    timestampShowStart = System.currentTimeMillis()
                    // This block runs later on the main thread, so the show timestamp marks when
                    // the posted block ran, not when onShowAd was called.
                    AdLog.i(logTag, "[Show] 开始展示")

                    //设置事件监听器
                    adProvider.setAdListener(adVirtualId, mAdEventDispatcher)

                    //请求提供者展示广告
                    adProvider.showAd(context, adVirtualId, adContainer)
                }
            }

            //广告处于加载中则延时展示
            isAdLoading() -> {
                AdLog.i(logTag, "[Show] 取消展示: 广告加载中, 创建延时展示任务")
                // onAdLoadSuccess replays this stored request through performAdShowDelay.
                createAdShowDelayParamsCache(context, adContainer)
            }

            //广告未加载且自动加载, 则自动加载广告
            adAutoLoad -> {
                AdLog.i(logTag, "[Show] 取消展示: 广告未加载, 自动加载广告, 创建延时展示任务")
                // The pending show is stored before loadAd, so a load that succeeds right away
                // still finds it.
                createAdShowDelayParamsCache(context, adContainer)
                loadAd(context)
            }

            else -> {
                // As with no provider, the failure is reported and the flow is then cancelled.
                AdLog.e(logTag, "[Show] 展示失败: 广告未加载")
                adProxyListener.onAdShowFailed(adVirtualId, 21, "广告未加载")
                cancel()
            }
        }
    }

    /** 设置自定义提供者 */
    fun setCustomAdProvider(adProvider: IAdProvider?) {
        // This takes effect on the next getAdProvider call.
        mCustomAdProvider = adProvider
    }

    /** 广告流程处理器 */
    inner class AdProxyProcessHandler : AdListenerProxy(instance = adProxyListener) {

        /**
         * Each override checks the finished flag first, so callbacks arriving after the flow ends
         * are not forwarded to adProxyListener.
         */
        override fun onAdClosed(adVirtualId: String) {
            //广告流程已结束则不执行
            if (isAdProgressFinished) return
            AdLog.i(logTag, "[Show] 广告关闭: 展示[${mShowDuration}s], 结束广告流程")

            // The show state is updated before forwarding, so a listener that queries isAdShown
            // during the callback already sees true.
            mAdShowState.onAdClosed(adVirtualId)
            super.onAdClosed(adVirtualId)
            finishAdProgress()
        }

        override fun onAdLoadFailed(adVirtualId: String, loadCode: Int, loadMsg: String) {
            //广告流程已结束则不执行
            if (isAdProgressFinished) return
            AdLog.e(logTag, "[Load] 加载失败: 耗时[${mLoadDuration}s], 结束广告流程")

            // The timer is cancelled as soon as a real load result arrives, so it cannot also
            // report a timeout.
            cancelAdLoadTimer()

            mAdShowState.onAdLoadFailed(adVirtualId, loadCode, loadMsg)
            super.onAdLoadFailed(adVirtualId, loadCode, loadMsg)
            finishAdProgress()
        }

        override fun onAdLoadSuccess(adVirtualId: String, fromServer: Boolean) {
            //广告流程已结束则不执行
            if (isAdProgressFinished) return
            AdLog.i(logTag, "[Load] 加载成功: 耗时[${mLoadDuration}s]")

            cancelAdLoadTimer()

            super.onAdLoadSuccess(adVirtualId, fromServer)
            // Called after forwarding success, so adProxyListener hears of the load before the
            // deferred show begins.
            performAdShowDelay()
        }

        override fun onAdShowFailed(adVirtualId: String, showCode: Int, showMsg: String) {
            //广告流程已结束则不执行
            if (isAdProgressFinished) return
            AdLog.e(logTag, "[Show] 展示失败: 耗时[${mShowDuration}s], 结束广告流程")

            mAdShowState.onAdShowFailed(adVirtualId, showCode, showMsg)
            super.onAdShowFailed(adVirtualId, showCode, showMsg)
            finishAdProgress()
        }

        override fun onAdShowStart(adVirtualId: String) {
            //广告流程已结束则不执行
            if (isAdProgressFinished) return
            AdLog.i(logTag, "[Show] 开始展示")

            mAdShowState.onAdShowStart(adVirtualId)
            // A show start only moves AdShowState forward and does not end the flow.
            super.onAdShowStart(adVirtualId)
        }

        override fun onAdShowSuccess(
            adVirtualId: String,
            originAdvert: Any?,
            advertBean: AdInfoBean?
        ) {
            //广告流程已结束则不执行
            if (isAdProgressFinished) return
            AdLog.i(logTag, "[Show] 展示成功: 耗时[${mShowDuration}s]")

            mAdShowState.onAdShowSuccess(adVirtualId, originAdvert, advertBean)
            // adProxyListener receives null for both ad objects; only AdShowState gets the real
            // ones, and it does not use them.
            super.onAdShowSuccess(adVirtualId, null, null)
        }

        /**
         * Computed afresh on each read from the base start time.
         */
        private val mLoadDuration: Float
            get() = loadAdStartTime.durationSec()

        private val mShowDuration: Float
            get() = showAdStartTime.durationSec()
    }

    /** 广告展示状态 */
    class AdShowState : IAdListener {
        /**
         * The order of these values matters: 1 and 2 are in-progress states, and 3 and above are
         * terminal states.
         */
        private companion object {
            /** 广告未展示 */
            private const val NONE = 0

            /** 广告展示开始 */
            private const val SHOW_STARTED = 1

            /** 广告展示成功 */
            private const val SHOW_SUCCESS = 2

            /** 广告被关闭 */
            private const val CLOSED = 3

            /** 广告加载失败 */
            private const val LOAD_FAILED = 4

            /** 广告展示失败 */
            private const val SHOW_FAILED = 5
        }

        private var mState: Int = NONE

        /** 更新状态 */
        private fun updateState(target: Int) {
            //忽略无效状态
            if (target <= NONE) return

            //根据状态优先级更新状态
            val showing = target in SHOW_STARTED..<CLOSED
            // Example: from SHOW_SUCCESS (2), a late SHOW_STARTED (1) is ignored because 2 < 1 is
            // false. From CLOSED (3), SHOW_FAILED (5) is ignored because 3 < 3 is false, so the
            // first terminal state wins. From LOAD_FAILED (4), SHOW_SUCCESS (2) is also ignored.
            if (if (showing) {
                    mState < target //展示中的状态只向前推进
                } else {
                    mState < CLOSED //结束状态仅在流程未结束时更新
                }
            ) {
                mState = target
            }
        }

        /** 广告展示流程是否开始 */
        fun isAdShowStarted(): Boolean {
            // This is also true after a load failure (state 4), not only once a show has begun.
            return mState > NONE
        }

        /** 广告是否处于展示中 */
        fun isAdShowing(): Boolean {
            return mState == SHOW_SUCCESS
        }

        /** 广告展示流程是否已结束 (关闭或者失败) */
        fun isAdShown(): Boolean {
            // LOAD_FAILED also counts as shown, since every state above SHOW_SUCCESS is terminal.
            return mState > SHOW_SUCCESS
        }

        override fun onAdClosed(adVirtualId: String) {
            updateState(target = CLOSED)
        }

        override fun onAdLoadFailed(adVirtualId: String, loadCode: Int, loadMsg: String) {
            updateState(target = LOAD_FAILED)
        }

        override fun onAdShowFailed(adVirtualId: String, showCode: Int, showMsg: String) {
            updateState(target = SHOW_FAILED)
        }

        override fun onAdShowStart(adVirtualId: String) {
            updateState(target = SHOW_STARTED)
        }

        override fun onAdShowSuccess(adVirtualId: String, originAdvert: Any?, advertBean: AdInfoBean?) {
            updateState(target = SHOW_SUCCESS)
        }
    }
}
