package com.cs.bd.business.ad.platforms.gromore

import android.content.Context
import android.util.Size
import com.cs.bd.ad.sdk.ActivityContextWrapper
import com.cs.bd.business.ad.manager.sdk.loader.AdSdkPlatformAdLoader
import com.cs.bd.business.ad.manager.sdk.loader.AdSdkPlatformAdWrapper

/**
 * GroMore loader: splash, reward and banner (feed ads use the banner express view). GroMore has no
 * interstitial wrapper, so that type fails with 21.
 */
class GroMorePlatformAdLoader(context: Context, adLoadTimeout: Long, adCount: Int, adSize: Size?) :
    AdSdkPlatformAdLoader(context, adLoadTimeout, adCount, adSize) {

    private fun load(listener: AdLoadListener, create: (android.app.Activity) -> AdSdkPlatformAdWrapper) {
        // The wrappers need an Activity; a loader without one fails like a context error.
        val activity = ActivityContextWrapper.getActivity(context) ?: return listener.onAdLoadFailed(-1180)
        // The loader's timeout, count and size are passed to the wrapper unchanged.
        create(activity).loadAd(listener, adLoadTimeout, adCount, adSize)
    }

    override fun onLoadSplashAd(adVirtualId: Int, adRealId: String, listener: AdLoadListener) =
        load(listener) { GMSplashAdWrapper(it, adVirtualId, adRealId) }

    /**
     * Feed ads load through the banner wrapper, the same as onLoadBannerAd.
     */
    override fun onLoadFeedAd(adVirtualId: Int, adRealId: String, listener: AdLoadListener) =
        load(listener) { GMBannerAdWrapper(it, adVirtualId, adRealId) }

    /**
     * Fails at once with 21 and skips the activity lookup. So even a loader without an activity
     * reports 21 here, not -1180.
     */
    override fun onLoadInterstitialFullAd(adVirtualId: Int, adRealId: String, listener: AdLoadListener) =
        listener.onAdLoadFailed(21)

    override fun onLoadBannerAd(adVirtualId: Int, adRealId: String, listener: AdLoadListener) =
        load(listener) { GMBannerAdWrapper(it, adVirtualId, adRealId) }

    override fun onLoadRewardAd(adVirtualId: Int, adRealId: String, listener: AdLoadListener) =
        load(listener) { GMRewardAdWrapper(it, adVirtualId, adRealId) }
}
