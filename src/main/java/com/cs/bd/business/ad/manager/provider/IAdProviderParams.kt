/*
 * Declares per-ad-virtual-id storage for ad wrappers and listeners, which ad providers build on.
 */
package com.cs.bd.business.ad.manager.provider

import com.cs.bd.business.ad.manager.data.AdWrapper
import com.cs.bd.business.ad.manager.listener.IAdListener

interface IAdProviderParams {

    fun setAdWrapper(adVirtualId: String, adWrapper: AdWrapper)

    /**
     * In AdProviderParams, checkCacheTimeout makes a timed-out wrapper read as absent and removes
     * it.
     */
    fun getAdWrapper(adVirtualId: String, checkCacheTimeout: Boolean): AdWrapper?

    fun removeAdWrapper(adVirtualId: String)

    fun setAdListener(adVirtualId: String, adListener: IAdListener)

    fun getAdListener(adVirtualId: String): IAdListener?

    fun removeAdListener(adVirtualId: String): IAdListener?
}
