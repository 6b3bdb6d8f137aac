package com.cs.bd.business.ad.manager.provider

import android.content.Context

/**
 * Builds the core ad provider once the user has agreed.
 */
interface IAdProviderBuilder {
    /**
     * Returns the core ad provider for the given context.
     */
    fun getAdProvider(context: Context): IAdProvider
}
