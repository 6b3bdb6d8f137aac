/*
 * Runs several single-ad proxies as an ordered queue and shows them one at a time, with the head
 * of adProxyList being the next ad to show. Each SingleAdProxy built here gets its own
 * InnerAdProxyListener, which passes its load, show and process callbacks back into the queue
 * logic. When a proxy's process ends, it is removed, and if showing was requested the next head is
 * tried. The outer listener hears about load-progress completion and show start once each. Every
 * callback is ignored once the whole ad progress has finished.
 */
package com.cs.bd.business.ad.proxy.base

import android.content.Context
import android.widget.FrameLayout

import com.cs.bd.business.ad.proxy.core.AdParamsCache
import com.cs.bd.business.ad.proxy.core.IAdProxyListener
import com.cs.bd.business.ad.proxy.statistic.IAdProxyStatistic
import com.cs.bd.business.ad.util.AdLog

abstract class MultiOrderSingleAdProxy(
    multiAdProxyListener: MultiAdProxy.IMultiAdProxyListener,
    adAutoLoad: Boolean = false,
    adLoadTimeout: Long? = null
) : MultiAdProxy(multiAdProxyListener, adAutoLoad, adLoadTimeout) {

    /**
     * Counts proxies that have reported their load as finished; each proxy adds at most one.
     */
    private var mAdLoadedCount = 0
    /**
     * Stays null until showAd is called; a load success before then only updates the count.
     */
    private var mAdShowParamsCache // 记录展示参数, 用于在广告加载完成后展示下一个广告
            : AdParamsCache? = null
    /**
     * Turned off after the first show start, so later proxies starting their show are not reported
     * again.
     */
    private var mAdShowCallbackCallable = true // 展示开始在外层只回调一次

    private fun onSingleAdLoadProgressFinished() {
        // Finished proxies are removed from the list, so the count may already exceed its size.
        if (++mAdLoadedCount >= adProxyList.size) {
            multiAdProxyListener.onAdLoadProgressFinished()
        }
    }

    private fun onSingleAdShowStart(adVirtualId: String) {
        if (mAdShowCallbackCallable) {
            mAdShowCallbackCallable = false
            adProxyListener.onAdShowStart(adVirtualId)
        }
    }

    /**
     * Matches by virtual id, so every SingleAdProxy sharing that id is removed.
     */
    private fun removeAdProxy(adVirtualId: String) {
        adProxyList.removeIf { it is SingleAdProxy && it.adVirtualId == adVirtualId }
    }

    /**
     * The listener is bound to this adVirtualId, which is later used for removal and logging; the
     * proxy shares the outer load timeout.
     */
    fun createSingleAdProxy(
        adVirtualId: String,
        adProxyStatistic: IAdProxyStatistic? = null
    ): SingleAdProxy {
        return SingleAdProxy(
            adVirtualId, InnerAdProxyListener(adVirtualId),
            adLoadTimeout = adLoadTimeout, adProxyStatistic = adProxyStatistic
        )
    }

    /**
     * Null both when the queue is empty and when the head is not a SingleAdProxy.
     */
    private val nextAdProxy: SingleAdProxy?
        get() {
            val adProxy = adProxyList.firstOrNull()
            return adProxy as? SingleAdProxy
        }

    /**
     * Checks run in order: the whole progress has ended, the queue is empty, the head has
     * finished, the head is already showing or was asked to show, or there is no cached context.
     * Only when none of these applies is the head shown.
     */
    override fun onShowNextAd() {
        if (isAdProgressFinished) {
            // 本次广告按流程已结束
            return
        }

        val adProxy = nextAdProxy
        if (adProxy == null) {
            AdLog.i(logTag, "[Show] 结束展示: 已展示所有广告")
            finishAdProgress()
            return
        }

        val adVirtualId = adProxy.adVirtualId
        if (adProxy.isAdFinished()) {
            AdLog.e(logTag, "[Show(${adVirtualId})] 取消展示: 广告已结束, 尝试展示下一个广告")
            // Removing the head and calling finishAdProxy repeats this method, skipping finished
            // proxies one after another until a live one is found or the queue is empty.
            removeAdProxy(adVirtualId)
            finishAdProxy()
            return
        }

        if (adProxy.isAdShowStarted()) {
            AdLog.e(logTag, "[Show(${adVirtualId})] 取消展示: 广告展示中, 等待广告展示完成")
            return
        }

        if (adProxy.isAdShowCalled) {
            AdLog.e(logTag, "[Show(${adVirtualId})] 取消展示: 广告展示已调用, 等待广告展示")
            return
        }

        val context = mAdShowParamsCache?.context
        // Only the context is required; a null container is still passed to showAd.
        val adContainer = mAdShowParamsCache?.adContainer
        if (context == null) {
            AdLog.e(logTag, "[Show(${adVirtualId})] 展示异常: 上下文异常")
            finishAdProgress()
            return
        }

        AdLog.i(logTag, "[Show(${adVirtualId})] 开始展示")
        adProxy.showAd(context, adContainer)
    }

    private fun finishAdProxy() {
        if (adProxyList.isNotEmpty()) {
            onShowNextAd()
        } else {
            finishAdProgress()
        }
    }

    /**
     * The parameters are cached before delegating, so later onShowNextAd calls triggered by load
     * callbacks can reuse them.
     */
    override fun showAd(context: Context, adContainer: FrameLayout?) {
        mAdShowParamsCache = AdParamsCache(context, adContainer)
        super.showAd(context, adContainer)
    }

    inner class InnerAdProxyListener(private val adVirtualId: String) : IAdProxyListener {
        /**
         * Whether a load fails, succeeds or ends its process, only the first of these adds to the
         * load count.
         */
        private var mAdLoadFinishCallable = true // 单次加载只回调一次, 防止回调多次

        override fun onAdLoadFailed(adVirtualId: String, code: Int, msg: String) {
            if (!isAdProgressFinished) {
                onAdLoadProgressFinished()
            }
        }

        override fun onAdLoadSuccess(adVirtualId: String, fromServer: Boolean) {
            if (!isAdProgressFinished) {
                onAdLoadProgressFinished()
                if (mAdShowParamsCache == null) {
                    AdLog.e(logTag, "[Load(${adVirtualId})] 加载成功: 展示未调用")
                    return
                }

                val adProxy = nextAdProxy ?: return
                // Only the head is shown as soon as it loads; a later ad that loads early waits
                // until removals make it the head.
                if (adProxy.adVirtualId == adVirtualId) {
                    // 当前首广告加载完毕
                    AdLog.i(logTag, "[Load(${adVirtualId})] 加载成功: 当前首位广告, 开始展示")
                    onShowNextAd()
                } else {
                    AdLog.e(logTag, "[Load(${adVirtualId})] 加载成功: 非当前首广告, 等待展示")
                }
            }
        }

        override fun onAdProgressFinish() {
            if (!isAdProgressFinished) {
                onAdLoadProgressFinished()
                // If showing was never requested, the proxy is only dropped and no further ad is
                // shown.
                if (isAdShowCalled) {
                    // 展示已调用
                    AdLog.i(logTag, "[Proc(${adVirtualId})] 流程结束: 移除广告, 并尝试展示下一个广告")
                    removeAdProxy(adVirtualId)
                    finishAdProxy()
                } else {
                    AdLog.i(logTag, "[Proc(${adVirtualId})] 流程结束: 移除广告")
                    removeAdProxy(adVirtualId)
                }
            }
        }

        override fun onAdShowStart(adVirtualId: String) {
            if (!isAdProgressFinished) {
                onSingleAdShowStart(adVirtualId)
            }
        }

        private fun onAdLoadProgressFinished() {
            if (mAdLoadFinishCallable) {
                mAdLoadFinishCallable = false
                onSingleAdLoadProgressFinished()
            }
        }
    }
}
