/*
 * Keeps a process-wide list of Source factories. getLoader returns an SdkPlatformLoader that picks
 * a registered Source when it loads, and showAd forwards display to the wrapper held in a load
 * result. A Source must be added before a load of its type runs.
 */
package com.cs.bd.business.ad.manager.sdk.loader

import ad.request.AdLoader
import android.content.Context
import android.util.Size
import android.widget.FrameLayout
import com.cs.bd.business.ad.manager.data.AdWrapper
import com.cs.bd.business.ad.manager.provider.IAdProvider
import adinfo.AdInfoBean

object AdSdkPlatformManager {

    /**
     * SdkPlatformLoader searches this list in insertion order, so the first Source that accepts a
     * type is used; duplicates are kept.
     */
    internal val sSourceList = mutableListOf<Source>()

    fun addPlatformSource(source: Source) {
        sSourceList.add(source)
    }

    fun getLoader(context: Context, adLoadTimeout: Long, adCount: Int, adSize: Size?): AdLoader {
        return SdkPlatformLoader(context, adLoadTimeout, adCount, adSize)
    }

    fun showAd(
        context: Context,
        adProvider: IAdProvider,
        adVirtualId: String,
        adInfo: AdWrapper,
        adInfoBean: AdInfoBean,
        adViewContainer: FrameLayout?,
    ): Boolean {
        // Only the first item's adObject is used; a missing result, or an object that is not an
        // AdSdkPlatformAdWrapper, gives false.
        return (adInfoBean.loadResult?.items?.firstOrNull()?.adObject as? AdSdkPlatformAdWrapper)?.let {
            return it.showAd(context, adProvider, adVirtualId, adViewContainer)
        } ?: false
    }

    interface Source {

        fun isSupportSource(adSourceType: Int): Boolean

        fun createAdLoader(context: Context, adLoadTimeout: Long, adCount: Int, adSize: Size?): AdLoader?

    }

}
