/*
 * Builds the log tag for wrappers of this family from the subclass name; for example,
 * GMBannerAdWrapper with adVirtualId 5 yields GroMore_BANNER_[5].
 */
package com.cs.bd.business.ad.platforms.gromore

import android.app.Activity
import com.cs.bd.business.ad.manager.sdk.loader.AdSdkPlatformAdWrapper

abstract class GMAdWrapper(
    activity: Activity, adVirtualId: Int, adRealId: String,
) : AdSdkPlatformAdWrapper(activity, adVirtualId, adRealId) {

    override fun createTag(): String {
        return "GroMore_" + javaClass.simpleName.uppercase()
            .replace("GM", "").replace("ADWRAPPER", "") + "_[$adVirtualId]"
    }

}
