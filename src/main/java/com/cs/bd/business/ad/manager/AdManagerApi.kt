/*
 * Keeps one ad provider builder and a provider built from it, shared process-wide; until
 * setCoreAdProviderBuilder runs, both coreAdProvider and createAdProviderInstance give null.
 */
package com.cs.bd.business.ad.manager

import android.content.Context
import com.cs.bd.business.ad.manager.provider.IAdProvider
import com.cs.bd.business.ad.manager.provider.IAdProviderBuilder

object AdManagerApi {

    private var coreAdProviderBuilder: IAdProviderBuilder? = null

    var coreAdProvider: IAdProvider? = null
        private set

    fun createAdProviderInstance(context: Context): IAdProvider? {
        return coreAdProviderBuilder?.getAdProvider(context)
    }

    fun setCoreAdProviderBuilder(context: Context, adProviderBuilder: IAdProviderBuilder) {
        coreAdProviderBuilder = adProviderBuilder

        // Each call swaps in a newly built provider, replacing the earlier one.
        coreAdProvider = createAdProviderInstance(context)
    }
}
