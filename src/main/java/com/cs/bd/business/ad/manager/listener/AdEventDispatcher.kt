/*
 * Fans each ad event out to every listener currently registered on the owner, in the order
 * getAdListener returns them. Each IAdListener callback wraps its arguments in a lambda and hands
 * it to dispatchEvent, which fetches the list afresh per event, so listeners added or removed
 * between events take effect at the next one. Subclasses can override dispatchEvent to change how
 * delivery happens.
 */
package com.cs.bd.business.ad.manager.listener

import adinfo.AdInfoBean
import android.view.View

/**
 * The owner supplies the listener list; the dispatcher keeps no list of its own.
 */
open class AdEventDispatcher(
    private val owner: IAdListenerOwner,
) : IAdListener {

    /**
     * Calls block once per listener, and an empty list returns at once; an exception thrown by one
     * listener stops delivery to those after it.
     */
    open fun dispatchEvent(block: (IAdListener) -> Unit) {
        val list = owner.getAdListener()
        if (list.isEmpty()) return

        list.forEach {
            block(it)
        }
    }

    override fun onAdClicked(adVirtualId: String) {
        dispatchEvent { iAdListener -> iAdListener.onAdClicked(adVirtualId) }

    }

    override fun onAdClosed(adVirtualId: String) {
        dispatchEvent { iAdListener -> iAdListener.onAdClosed(adVirtualId) }

    }

    override fun onAdDislikeClicked(adVirtualId: String, view: View?) {
        dispatchEvent { iAdListener -> iAdListener.onAdDislikeClicked(adVirtualId, view) }

    }

    override fun onAdEarnedReward(adVirtualId: String) {
        dispatchEvent { iAdListener -> iAdListener.onAdEarnedReward(adVirtualId) }

    }

    override fun onAdLoadFailed(adVirtualId: String, code: Int, msg: String) {
        dispatchEvent { iAdListener -> iAdListener.onAdLoadFailed(adVirtualId, code, msg) }

    }

    override fun onAdLoadStart(adVirtualId: String) {
        dispatchEvent { iAdListener -> iAdListener.onAdLoadStart(adVirtualId) }

    }

    override fun onAdLoadSuccess(adVirtualId: String, fromServer: Boolean) {
        dispatchEvent { iAdListener -> iAdListener.onAdLoadSuccess(adVirtualId, fromServer) }

    }

    override fun onAdShowFailed(adVirtualId: String, code: Int, msg: String) {
        dispatchEvent { iAdListener -> iAdListener.onAdShowFailed(adVirtualId, code, msg) }

    }

    override fun onAdShowStart(adVirtualId: String) {
        dispatchEvent { iAdListener -> iAdListener.onAdShowStart(adVirtualId) }

    }

    override fun onAdShowSuccess(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?) {
        dispatchEvent { iAdListener -> iAdListener.onAdShowSuccess(adVirtualId, adObject, adInfoBean) }

    }

}
