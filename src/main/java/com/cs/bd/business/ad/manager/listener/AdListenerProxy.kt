/*
 * Forwards every IAdListener callback unchanged to a replaceable target listener, and drops
 * callbacks while no target is set. Being open, subclasses can override single callbacks and still
 * reach the target through instance.
 */
package com.cs.bd.business.ad.manager.listener

import adinfo.AdInfoBean
import android.view.View

open class AdListenerProxy(
    var instance: IAdListener? = null
) : IAdListener {

    override fun onAdClicked(adVirtualId: String) {
        instance?.onAdClicked(adVirtualId)
    }

    override fun onAdClosed(adVirtualId: String) {
        instance?.onAdClosed(adVirtualId)
    }

    override fun onAdDislikeClicked(adVirtualId: String, view: View?) {
        instance?.onAdDislikeClicked(adVirtualId, view)
    }

    override fun onAdEarnedReward(adVirtualId: String) {
        instance?.onAdEarnedReward(adVirtualId)
    }

    override fun onAdLoadFailed(adVirtualId: String, code: Int, msg: String) {
        instance?.onAdLoadFailed(adVirtualId, code, msg)
    }

    override fun onAdLoadStart(adVirtualId: String) {
        instance?.onAdLoadStart(adVirtualId)
    }

    override fun onAdLoadSuccess(adVirtualId: String, fromServer: Boolean) {
        instance?.onAdLoadSuccess(adVirtualId, fromServer)
    }

    override fun onAdShowFailed(adVirtualId: String, code: Int, msg: String) {
        instance?.onAdShowFailed(adVirtualId, code, msg)
    }

    override fun onAdShowStart(adVirtualId: String) {
        instance?.onAdShowStart(adVirtualId)
    }

    override fun onAdShowSuccess(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?) {
        instance?.onAdShowSuccess(adVirtualId, adObject, adInfoBean)
    }
}
