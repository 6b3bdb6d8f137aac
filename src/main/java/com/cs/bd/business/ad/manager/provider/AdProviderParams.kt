/*
 * Stores ad wrappers and listeners in two maps keyed by ad virtual id, one entry per id, so
 * setting an id again overwrites it. Reading a wrapper can also evict it when a timeout check is
 * asked for.
 */
package com.cs.bd.business.ad.manager.provider

import com.cs.bd.business.ad.manager.data.AdWrapper
import com.cs.bd.business.ad.manager.listener.IAdListener

class AdProviderParams : IAdProviderParams {

    val adWrapperMap: MutableMap<String, AdWrapper> = mutableMapOf()
    val adListenerMap: MutableMap<String, IAdListener> = mutableMapOf()

    override fun setAdWrapper(adVirtualId: String, adWrapper: AdWrapper) {
        adWrapperMap[adVirtualId] = adWrapper
    }

    override fun getAdWrapper(adVirtualId: String, checkCacheTimeout: Boolean): AdWrapper? {
        val adWrapper = adWrapperMap[adVirtualId] ?: return null
        // With the check on, a wrapper whose isTimeout() is true is removed and null returned, so
        // later reads without the check miss it too.
        return if (checkCacheTimeout && adWrapper.isTimeout()) {
            removeAdWrapper(adVirtualId)
            null
        } else {
            adWrapper
        }
    }

    override fun removeAdWrapper(adVirtualId: String) {
        adWrapperMap.remove(adVirtualId)
    }

    override fun setAdListener(adVirtualId: String, adListener: IAdListener) {
        adListenerMap[adVirtualId] = adListener
    }

    override fun getAdListener(adVirtualId: String): IAdListener? {
        return adListenerMap[adVirtualId]
    }

    override fun removeAdListener(adVirtualId: String): IAdListener? {
        return adListenerMap.remove(adVirtualId)
    }
}
