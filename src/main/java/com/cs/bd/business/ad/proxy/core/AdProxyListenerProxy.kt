/*
 * Forwards every listener callback unchanged to a replaceable delegate held in the mutable
 * instance property, so callers can swap or clear the target at runtime. When instance is null,
 * each callback does nothing. Because the class is open, a subclass can override a single callback
 * and call super to keep the forwarding.
 */
package com.cs.bd.business.ad.proxy.core

import adinfo.AdInfoBean
import android.view.View

/**
 * 把所有回调转发给 [instance]
 */
open class AdProxyListenerProxy(var instance: IAdProxyListener? = null) : IAdProxyListener {

    /**
     * instance is read at each call, so a delegate swapped in between callbacks receives only the
     * later events.
     */
    override fun onAdLoadStart(adVirtualId: String) {
        instance?.onAdLoadStart(adVirtualId)
    }

    override fun onAdLoadSuccess(adVirtualId: String, fromServer: Boolean) {
        instance?.onAdLoadSuccess(adVirtualId, fromServer)
    }

    override fun onAdLoadFailed(adVirtualId: String, code: Int, msg: String) {
        instance?.onAdLoadFailed(adVirtualId, code, msg)
    }

    override fun onAdShowStart(adVirtualId: String) {
        instance?.onAdShowStart(adVirtualId)
    }

    override fun onAdShowSuccess(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?) {
        instance?.onAdShowSuccess(adVirtualId, adObject, adInfoBean)
    }

    override fun onAdShowFailed(adVirtualId: String, code: Int, msg: String) {
        instance?.onAdShowFailed(adVirtualId, code, msg)
    }

    override fun onAdClicked(adVirtualId: String) {
        instance?.onAdClicked(adVirtualId)
    }

    override fun onAdEarnedReward(adVirtualId: String) {
        instance?.onAdEarnedReward(adVirtualId)
    }

    override fun onAdClosed(adVirtualId: String) {
        instance?.onAdClosed(adVirtualId)
    }

    override fun onAdDislikeClicked(adVirtualId: String, view: View?) {
        instance?.onAdDislikeClicked(adVirtualId, view)
    }

    /**
     * This is the only callback that IAdProxyListener declares itself; all the others come from
     * IAdListener.
     */
    override fun onAdProgressFinish() {
        instance?.onAdProgressFinish()
    }
}
