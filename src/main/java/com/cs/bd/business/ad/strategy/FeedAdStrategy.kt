/*
 * Keeps at most one feed ad request at a time and lets callers reload and show it. loadAd reuses
 * the current wrapper while its ad is cached or loading and drops it once finished. Otherwise it
 * creates a new wrapper whose SingleAdProxy requests one ad. The wrapper routes callbacks through
 * a listener proxy, so each loadAd or showAd can swap the caller's listener without recreating the
 * ad. The virtual id and statistic lambdas are evaluated anew for every proxy created.
 */
package com.cs.bd.business.ad.strategy

import android.content.Context
import android.util.Size
import android.widget.FrameLayout
import com.cs.bd.business.ad.manager.AdManagerApi
import com.cs.bd.business.ad.proxy.base.SingleAdProxy
import com.cs.bd.business.ad.proxy.core.AdProxyListenerProxy
import com.cs.bd.business.ad.proxy.core.IAdProxyListener
import com.cs.bd.business.ad.proxy.statistic.IAdProxyStatistic

open class FeedAdStrategy(
    private val adVirtualIdBuilder: () -> String, // 广告位ID
    private val adStatisticBuilder: () -> IAdProxyStatistic, // 广告统计
    private val adLoadTimeout: Long? = null, // 广告加载超时
    private val adAutoLoadNextAfterShown: Boolean = false // 展示后自动缓存下一个
) {

    inner class AdProxyWrapper(
        context: Context, adStateListener: IAdProxyListener?
    ) {
        private val mAdProxyStateListener = AdProxyListenerProxy(adStateListener)
        /**
         * createAdProxy is open, so a subclass override runs here during wrapper construction.
         */
        val adProxy: SingleAdProxy = createAdProxy(context, mAdProxyStateListener)

        fun setAdStateListener(adStateListener: IAdProxyListener?) {
            mAdProxyStateListener.instance = adStateListener
        }
    }

    private var mAdProxyWrapper: AdProxyWrapper? = null
    /**
     * Saved only when a new request starts and reused by the auto-load after showing.
     */
    private var mAdSizeRecently: Size? = null // 最近一次请求的广告尺寸

    fun cancel() {
        mAdProxyWrapper?.adProxy?.cancel()
    }

    open fun createAdProxy(context: Context, adStateListener: IAdProxyListener): SingleAdProxy = SingleAdProxy(
        adVirtualId = adVirtualIdBuilder(), // 广告位ID
        adProxyListener = adStateListener, // 广告状态监听
        adAutoLoad = false, // 可直接使用
        adLoadTimeout = adLoadTimeout, // 广告加载超时
        adProxyStatistic = adStatisticBuilder() // 广告统计
    ).apply {
        setCustomAdProvider(AdManagerApi.createAdProviderInstance(context))
    }

    fun isAdCanShow(): Boolean {
        return mAdProxyWrapper?.adProxy?.isAdCached() == true
    }

    fun loadAd(context: Context, adSize: Size? = null, adProxyListener: IAdProxyListener? = null) {
        // 检查是否已缓存/加载中
        mAdProxyWrapper?.adProxy?.also {
            // Dropping a finished proxy lets the branch below create a fresh one.
            if (it.isAdFinished()) {
                mAdProxyWrapper = null
            } else if (it.isAdCached()) {
                mAdProxyWrapper?.setAdStateListener(adProxyListener)
                // A cached ad is reported to the new listener at once instead of being loaded
                // again.
                adProxyListener?.onAdLoadSuccess(it.adVirtualId, false)
                return
            } else if (it.isAdLoading()) {
                // While loading, the new listener replaces the previous one and receives the
                // eventual result.
                mAdProxyWrapper?.setAdStateListener(adProxyListener)
                return
            }
        }

        // 新请求
        if (mAdProxyWrapper == null) {
            mAdSizeRecently = adSize
            mAdProxyWrapper = AdProxyWrapper(context, adStateListener = adProxyListener).apply {
                // Requests a single ad; a null size is passed through unchanged.
                adProxy?.loadAd(context, 1, adSize = adSize)
            }
        }
    }

    fun showAd(context: Context, adContainer: FrameLayout, adProxyListener: IAdProxyListener? = null) {
        if (isAdCanShow() != true) {
            return
        }
        mAdProxyWrapper?.setAdStateListener(adProxyListener)
        mAdProxyWrapper?.adProxy?.showAd(context, adContainer)
        // Cleared after showing, so the next loadAd builds a new proxy instead of reusing the
        // shown one.
        mAdProxyWrapper = null
        if (adAutoLoadNextAfterShown) {
            // The auto-load has no listener; a later loadAd attaches one and, if the ad is cached
            // by then, gets the success callback immediately.
            loadAd(context, adSize = mAdSizeRecently)
        }
    }

}
