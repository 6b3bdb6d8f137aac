/*
 * Maps each ad-type request to a TopOn wrapper or to an immediate failure. Splash and full
 * interstitial each build their own wrapper on the activity behind the loader's context and load
 * it with the loader's timeout, count and size. Feed, banner and reward call the listener's
 * failure at once. In every case the result reaches the caller only through the AdLoadListener.
 */
package com.cs.bd.business.ad.platforms.topon

import android.content.Context
import android.util.Size
import com.cs.bd.ad.sdk.ActivityContextWrapper
import com.cs.bd.business.ad.manager.sdk.loader.AdSdkPlatformAdLoader
import com.cs.bd.business.ad.manager.sdk.loader.AdSdkPlatformAdWrapper

/**
 * TopOn loader: splash and interstitial; the other types fail with 21.
 */
class TopOnPlatformAdLoader(context: Context, adLoadTimeout: Long, adCount: Int, adSize: Size?) :
    AdSdkPlatformAdLoader(context, adLoadTimeout, adCount, adSize) {

    private fun load(listener: AdLoadListener, create: (android.app.Activity) -> AdSdkPlatformAdWrapper) {
        // Without an activity behind the context, the listener gets -1180 and no wrapper is built.
        val activity = ActivityContextWrapper.getActivity(context) ?: return listener.onAdLoadFailed(-1180)
        // The wrapper gets the timeout, count and size the loader was constructed with.
        create(activity).loadAd(listener, adLoadTimeout, adCount, adSize)
    }

    override fun onLoadSplashAd(adVirtualId: Int, adRealId: String, listener: AdLoadListener) =
        load(listener) { TopOnSplashAdWrapper(it, adVirtualId, adRealId) }

    override fun onLoadInterstitialFullAd(adVirtualId: Int, adRealId: String, listener: AdLoadListener) =
        load(listener) { TopOnInterstitialAdWrapper(it, adVirtualId, adRealId) }

    override fun onLoadFeedAd(adVirtualId: Int, adRealId: String, listener: AdLoadListener) = listener.onAdLoadFailed(21)

    override fun onLoadBannerAd(adVirtualId: Int, adRealId: String, listener: AdLoadListener) = listener.onAdLoadFailed(21)

    override fun onLoadRewardAd(adVirtualId: Int, adRealId: String, listener: AdLoadListener) = listener.onAdLoadFailed(21)
}
