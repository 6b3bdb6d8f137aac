/*
 * Keeps at most one full-screen ad proxy at a time, held in a wrapper whose forwarding listener
 * can be re-pointed at each caller's listener. loadAd reuses a proxy that is cached or still
 * loading, drops a finished one, and builds and loads a new wrapper when none is left. showAd goes
 * ahead only while the proxy is cached, not progress-finished and not yet shown. In trigger mode
 * each show must follow a loadAd call. With auto preload, a closed ad posts a fresh load to the
 * main thread.
 */
package com.cs.bd.business.ad.strategy

import android.content.Context

import com.cs.bd.business.ad.proxy.base.SingleAdProxy
import com.cs.bd.business.ad.proxy.core.AdProxyListenerProxy
import com.cs.bd.business.ad.proxy.core.IAdProxyListener
import com.cs.bd.business.ad.proxy.statistic.IAdProxyStatistic
import com.cs.bd.business.ad.util.AdHandler

/**
 * 全屏广告策略。
 */
open class FullScreenAdStrategy(
    private val adVirtualIdBuilder: () -> String,
    private val adStatisticBuilder: () -> IAdProxyStatistic,
    private val adLoadTimeout: Long? = null,
    private val isTriggerMode: Boolean = false,
    private val isAutoPreload: Boolean = false,
) {

    /**
     * 广告代理的包装，用于处理广告业务状态监听器。
     */
    inner class AdProxyWrapper(
        context: Context,
        adStateListener: IAdProxyListener?,
    ) {

        /**
         * Forwards every callback to the current caller listener, and on close it also starts the
         * next preload when auto preload is on.
         */
        private val mAdProxyStateListener = object : AdProxyListenerProxy(adStateListener) {

            override fun onAdClosed(adVirtualId: String) {
                super.onAdClosed(adVirtualId)
                if (isAutoPreload) {
                    onPreloadNextAd(context)
                }
            }
        }

        /**
         * Each wrapper creates its proxy once, bound to the forwarding listener, so a replacement
         * proxy always comes with a new wrapper.
         */
        val adProxy: SingleAdProxy = createAdProxy(context, mAdProxyStateListener)

        fun setAdStateListener(adStateListener: IAdProxyListener?) {
            mAdProxyStateListener.instance = adStateListener
        }
    }

    private var mAdProxyWrapper: AdProxyWrapper? = null

    /**
     * loadAd sets this flag and showAd clears it in trigger mode, so each load call allows at most
     * one show attempt.
     */
    private var mFlagTrigger = false

    /**
     * 取消广告的加载过程。
     */
    fun cancel() {
        mAdProxyWrapper?.adProxy?.cancel()
    }

    /**
     * 判断广告是否已经缓存。
     */
    fun isAdCached(): Boolean {
        return mAdProxyWrapper?.adProxy?.isAdCached() ?: false
    }

    /**
     * 判断广告是否可以展示，当广告加载成功后且未发起展示时才返回真。
     */
    fun isAdCanShow(): Boolean {
        val adProxy = mAdProxyWrapper?.adProxy ?: return false
        return adProxy.isAdCached()
                && !adProxy.isAdProgressFinished
                && !adProxy.isAdShowStarted()
    }

    /**
     * 加载广告。
     *
     * @param context 上下文对象。
     * @param adStateListener 广告状态监听器。
     */
    fun loadAd(
        context: Context,
        adStateListener: IAdProxyListener? = null,
    ) {
        if (isTriggerMode) {
            // The flag is set even when the existing proxy is reused below.
            mFlagTrigger = true
        }
        val adProxyWrapper = mAdProxyWrapper
        if (adProxyWrapper != null) {
            val adProxy = adProxyWrapper.adProxy
            // Clearing the wrapper here lets the null check further down build and load a new
            // proxy in the same call.
            if (adProxy.isAdFinished()) {
                mAdProxyWrapper = null
            } else if (adProxy.isAdCached()) {
                adProxyWrapper.setAdStateListener(adStateListener)
                // A cached ad reports success at once to the new listener instead of loading
                // again.
                adStateListener?.onAdLoadSuccess(
                    adProxy.adVirtualId,
                    false
                )
                return
            } else if (adProxy.isAdLoading()) {
                // A load in progress keeps running, and its result goes to the new listener.
                adProxyWrapper.setAdStateListener(adStateListener)
                return
            }
        }
        if (mAdProxyWrapper == null) {
            val newAdProxyWrapper = AdProxyWrapper(context, adStateListener)
            mAdProxyWrapper = newAdProxyWrapper
            newAdProxyWrapper.adProxy.loadAd(context)
        }
    }

    /**
     * 展示广告。
     *
     * @param context 上下文对象。
     * @param adStateListener 广告状态监听器。
     */
    fun showAd(
        context: Context,
        adStateListener: IAdProxyListener? = null,
    ) {
        if (isTriggerMode) {
            if (!mFlagTrigger) {
                return
            }
            // The trigger is used up before the can-show check, so a refused show still needs
            // another loadAd.
            mFlagTrigger = false
        }
        if (!isAdCanShow()) {
            return
        }
        val adProxyWrapper = mAdProxyWrapper ?: return
        adProxyWrapper.setAdStateListener(adStateListener)
        adProxyWrapper.adProxy.showAd(context)
    }

    /**
     * 创建广告代理。
     */
    open fun createAdProxy(
        context: Context,
        adStateListener: IAdProxyListener,
    ): SingleAdProxy {
        return SingleAdProxy(
            adVirtualIdBuilder.invoke(),
            adStateListener,
            false,
            adLoadTimeout,
            adStatisticBuilder.invoke(),
        )
    }

    /**
     * 预加载下一个广告时的回调，子类可以重写此方法，以定制自己的预加载行为。
     */
    open fun onPreloadNextAd(context: Context) {
        // The preload load call is posted to the main thread. Its proxy goes into a new wrapper, so
        // showAd and cancel reach it, unless a load since the close has already made one.
        AdHandler.postToMain({
            // This comparison is true when the wrapper or proxy is null or the proxy is finished.
            if (mAdProxyWrapper?.adProxy?.isAdFinished() != false) {
                mAdProxyWrapper = AdProxyWrapper(context, null).also { it.adProxy.loadAd(context) }
            }
        })
    }
}
