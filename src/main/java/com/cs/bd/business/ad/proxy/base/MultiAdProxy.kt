/*
 * A composite ad flow that starts loading on all child proxies at once and leaves the choice of
 * which child to show to the subclass's onShowNextAd. cancel ends its own flow and then cancels
 * each child. With an empty child list, both load and show end the flow right away as finished,
 * not canceled. The nested listener interface only forwards to IAdProxyListener's defaults and
 * adds an empty onAdLoadProgressFinished hook.
 */
package com.cs.bd.business.ad.proxy.base

import adinfo.AdInfoBean
import android.content.Context
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import com.cs.bd.business.ad.proxy.core.IAdProxy
import com.cs.bd.business.ad.proxy.core.IAdProxyListener
import com.cs.bd.business.ad.util.AdLog

abstract class MultiAdProxy(
    multiAdProxyListener: IMultiAdProxyListener,
    adAutoLoad: Boolean = false,
    adLoadTimeout: Long? = null
) : BaseAdProxy(multiAdProxyListener, adAutoLoad, adLoadTimeout) {

    override val tag: String get() = "AdProxy_Multi"
    /**
     * The cast holds because the constructor only accepts an IMultiAdProxyListener and passes it
     * up as adProxyListener.
     */
    val multiAdProxyListener: IMultiAdProxyListener get() = adProxyListener as IMultiAdProxyListener
    abstract val adProxyList: MutableList<IAdProxy>

    override fun cancel() {
        // The parent flow ends first and stops its timer, then the children are canceled.
        super.cancel()
        adProxyList.forEach {
            it.cancel()
        }
    }

    override fun onLoadAd(context: Context, adCount: Int, adSize: Size?) {
        val list = adProxyList
        if (list.isNotEmpty()) {
            // Every child gets the same count and size in a single pass, not one after another.
            // Each child's own finished check still applies.
            list.forEach {
                it.loadAd(context, adCount, adSize)
            }
        } else {
            // 广告列表为空, 流程结束
            AdLog.i(logTag, "[Process] 流程结束: 广告列表为空")
            // This goes through the normal finish path, so the flow ends with isAdProgressCancel
            // false.
            finishAdProgress()
        }
    }

    override fun onShowAd(context: Context, adContainer: FrameLayout?) {
        val list = adProxyList
        if (list.isNotEmpty()) {
            // Only emptiness is checked here. context and adContainer are not passed on, so
            // onShowNextAd must get them some other way.
            onShowNextAd()
        } else {
            // 广告列表为空, 流程结束
            AdLog.i(logTag, "[Process] 流程结束: 广告列表为空")
            finishAdProgress()
        }
    }

    abstract fun onShowNextAd()

    /**
     * Each redeclared callback just calls the IAdProxyListener default, so implementers only
     * override what they need.
     */
    interface IMultiAdProxyListener : IAdProxyListener {

        override fun onAdLoadStart(adVirtualId: String) {
            super.onAdLoadStart(adVirtualId)
        }

        override fun onAdLoadSuccess(adVirtualId: String, fromServer: Boolean) {
            super.onAdLoadSuccess(adVirtualId, fromServer)
        }

        override fun onAdLoadFailed(adVirtualId: String, code: Int, msg: String) {
            super.onAdLoadFailed(adVirtualId, code, msg)
        }

        override fun onAdShowStart(adVirtualId: String) {
            super.onAdShowStart(adVirtualId)
        }

        override fun onAdShowSuccess(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?) {
            super.onAdShowSuccess(adVirtualId, adObject, adInfoBean)
        }

        override fun onAdShowFailed(adVirtualId: String, code: Int, msg: String) {
            super.onAdShowFailed(adVirtualId, code, msg)
        }

        override fun onAdClicked(adVirtualId: String) {
            super.onAdClicked(adVirtualId)
        }

        override fun onAdDislikeClicked(adVirtualId: String, view: View?) {
            super.onAdDislikeClicked(adVirtualId, view)
        }

        override fun onAdEarnedReward(adVirtualId: String) {
            super.onAdEarnedReward(adVirtualId)
        }

        override fun onAdClosed(adVirtualId: String) {
            super.onAdClosed(adVirtualId)
        }

        override fun onAdProgressFinish() {
            super.onAdProgressFinish()
        }

        /**
         * 广告队列加载结束
         */
        fun onAdLoadProgressFinished() {
        }
    }
}
