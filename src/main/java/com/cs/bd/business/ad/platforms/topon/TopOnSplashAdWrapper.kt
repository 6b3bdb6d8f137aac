/*
 * Wraps one TopOn splash ad so the ad framework can load it and later show it. loadAd builds an
 * ATSplashAd whose listener turns SDK callbacks into calls on the outer AdLoader listener, and it
 * stores the ad in mAdObject. showAd reads that field, so loadAd must run first. Before showing,
 * showAd checks the context, the ad object, the container and readiness in that order. It also
 * clears and detaches the container when the ad closes or the hosting lifecycle is destroyed.
 */
package com.cs.bd.business.ad.platforms.topon

import ad.request.AdLoader
import android.app.Activity
import android.content.Context
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.cs.bd.business.ad.manager.listener.AdListenerProxy
import com.cs.bd.business.ad.manager.provider.IAdProvider
import com.cs.bd.business.ad.manager.sdk.loader.AdSdkPlatformsSplashAdTools
import com.cs.bd.business.ad.util.AdTimeTrace
import com.cs.bd.business.ad.util.kit.removeFromParent
import adresult.AdLoadResult

class TopOnSplashAdWrapper(
    activity: Activity, adVirtualId: Int, adRealId: String
) : TopOnAdWrapper(activity, adVirtualId, adRealId) {

    /**
     * Null until loadAd runs; while null, isAdReady is false and showAd fails with the ad-object
     * error.
     */
    private var mAdObject: ATSplashAd? = null

    /**
     * True only when the SDK status check returns a result and that result reports ready, so it is
     * false before any load.
     */
    override val isAdReady: Boolean get() {
        val adStatusInfo = mAdObject?.checkAdStatus()
        return adStatusInfo != null && adStatusInfo.isReady
    }

    override fun loadAd(
        outerAdListener: AdLoader.AdLoadListener, adLoadTimeout: Long, adCount: Int, adSize: Size?
    ) {
        val trace = AdTimeTrace(adTag)

        // A null size falls back to the screen size, and that size is what goes into the local
        // extras below.
        val requestSize = adSize ?: screenSizePx

        logILoad("Load: VirtualId[$adVirtualId] RealId[$adRealId]")
        logILoad("Size: [${requestSize.width}px, ${requestSize.height}px]")

        val listener = object : ATSplashAdListener {

            // Only the first load result (loaded, timeout or error) is reported
            private var shouldCallFinish = true
            private var shouldCallClose = true

            override fun onAdLoaded(isTimeout: Boolean) {
                // A late callback after a timeout or error returns here, so the outer listener
                // sees only one outcome.
                if (!shouldCallFinish) {
                    return
                }
                shouldCallFinish = false

                logILoad("[onAdLoaded]")
                trace.event("Load")

                // Success is reported only once waitForAdReady runs this block, and the result
                // lists this wrapper under adRealId.
                waitForAdReady {
                    val adResult = AdLoadResult(0)
                    adResult.addAds(adRealId, listOf(this@TopOnSplashAdWrapper))
                    outerAdListener.onAdLoaded(adResult)
                }
            }

            override fun onAdLoadTimeout() {
                if (!shouldCallFinish) {
                    return
                }
                shouldCallFinish = false

                logELoad("[onAdLoadTimeout]")

                // The timeout uses its own failure code, which differs from the 21 sent for a
                // no-ad error, so callers can tell the two apart.
                outerAdListener.onAdLoadFailed(-1230)
            }

            override fun onNoAdError(adError: AdError?) {
                if (!shouldCallFinish) {
                    return
                }
                shouldCallFinish = false

                logELoad("[onNoAdError] ${adError?.fullErrorInfo}")

                outerAdListener.onAdLoadFailed(21)
            }

            // Show and click callbacks are not guarded, so each one is forwarded every time it
            // arrives.
            override fun onAdShow(atAdInfo: ATAdInfo?) {
                logIShow("[onAdShow]")

                outerAdListener.onAdShown(atAdInfo)
            }

            override fun onAdClick(atAdInfo: ATAdInfo?) {
                logIShow("[onAdClick]")

                outerAdListener.onAdClicked(atAdInfo)
            }

            override fun onAdDismiss(entity: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) {
                if (!shouldCallClose) {
                    return
                }

                logIShow("[onAdDismiss]")

                outerAdListener.onAdClosed(entity)
            }
        }

        // The timeout is narrowed from Long to Int, so values above Int.MAX_VALUE wrap.
        val ad = ATSplashAd(activity, adRealId, listener, adLoadTimeout.toInt())
        // Stored before loading starts, so isAdReady and showAd use this instance; a second loadAd
        // call replaces the previous object.
        mAdObject = ad
        // Pixel width and height reach the SDK as local extras under the key_width and key_height
        // keys.
        ad.setLocalExtra(
            mutableMapOf(
                "key_width" to requestSize.width,
                "key_height" to requestSize.height
            )
        )
        ad.loadAd()
    }

    override fun showAd(
        context: Context,
        adProvider: IAdProvider,
        adVirtualId: String,
        adViewContainer: FrameLayout?
    ): Boolean {
        // The current listener is read before setAdListener replaces it, so the wrapping proxy
        // still forwards to it.
        val listener = adProvider.getAdListener(adVirtualId)
        val activity = context as? Activity

        // Each failed check reports its own show-failure and returns false before the container is
        // touched.
        if (activity == null) {
            adShowFailedContextInvalid(adProvider, adVirtualId)
            return false
        }

        val adObject = mAdObject
        if (adObject == null) {
            adShowFailedAdObjectInvalid(adProvider, adVirtualId)
            return false
        }

        // A null result from create is treated as a container failure.
        val container = AdSdkPlatformsSplashAdTools.create(context, adViewContainer)
        if (container == null) {
            adShowFailedContainerInvalid(adProvider, adVirtualId)
            return false
        }

        if (!isAdReady) {
            adShowFailedRenderFailed(adProvider, adVirtualId)
            return false
        }

        // Closing the ad clears and detaches the container first, then forwards the close event to
        // the original listener.
        adProvider.setAdListener(
            adVirtualId, object : AdListenerProxy(listener) {
                override fun onAdClosed(adVirtualId: String) {
                    container.removeAllViews()
                    container.removeFromParent()
                    super.onAdClosed(adVirtualId)
                }
            }
        )
        (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {

            override fun onDestroy(owner: LifecycleOwner) {
                container.removeAllViews()
                container.removeFromParent()
            }
        })

        // Old views are removed and the container is made visible before the SDK renders into it.
        container.run {
            removeAllViews()
            visibility = View.VISIBLE
        }
        adObject.show(activity, container)
        return true
    }
}
