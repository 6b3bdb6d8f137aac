/*
 * Wraps a TopOn interstitial so the shared ad loader can load and show it through one object.
 * loadAd builds an ATInterstitial at the given size or the screen size and registers a listener
 * that passes load, click, show and close events to the outer listener. On success it calls
 * waitForAdReady with whatever is left of the timeout, then reports this wrapper as the loaded ad.
 * showAd depends on an earlier loadAd: it fails unless the stored ad object exists and reports
 * ready, and it also needs an Activity context.
 */
package com.cs.bd.business.ad.platforms.topon

import ad.request.AdLoader
import adresult.AdLoadResult
import android.app.Activity
import android.content.Context
import android.util.Size
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.cs.bd.business.ad.manager.provider.IAdProvider
import com.cs.bd.business.ad.util.AdTimeTrace

class TopOnInterstitialAdWrapper(
    activity: Activity, adVirtualId: Int, adRealId: String,
) : TopOnAdWrapper(activity, adVirtualId, adRealId) {

    private var mAdObject: ATInterstitial? = null

    /**
     * True only when an ad object exists and the SDK says it is ready, so it is false before
     * loadAd has run.
     */
    override val isAdReady: Boolean get() = mAdObject?.checkAdStatus()?.isReady == true

    override fun loadAd(
        outerAdListener: AdLoader.AdLoadListener,
        adLoadTimeout: Long,
        adCount: Int,
        adSize: Size?
    ) {
        val trace = AdTimeTrace(adTag)
        // A null size falls back to screenSizePx, so the request is made at full screen size.
        val realSize = adSize ?: screenSizePx
        logILoad("Load: VirtualId[${adVirtualId}] RealId[${adRealId}]")
        logILoad("Size: [${realSize.width}px, ${realSize.height}px]")
        val adListener = object : ATInterstitialListener {
            // Captured when the listener is built, just before load() is called, so it marks the
            // start of this load.
            private val timeStampStartLoad = System.currentTimeMillis()

            override fun onInterstitialAdLoaded() {
                logILoad("[onInterstitialAdLoaded]")
                trace.event("Load")
                val spend = System.currentTimeMillis() - timeStampStartLoad
                // The time left of the load budget. For example, a 5000 ms timeout with the load
                // finishing at 3200 ms leaves 1800 ms, and a load later than the timeout gives 0
                // rather than a negative value.
                val remainTime = (adLoadTimeout - spend).coerceAtLeast(0)
                waitForAdReady(remainTime) {
                    with(outerAdListener) {
                        // The result holds this wrapper as a one-item list under its real id.
                        onAdLoaded(AdLoadResult(0).apply {
                            addAds(this@TopOnInterstitialAdWrapper.adRealId, listOf(this@TopOnInterstitialAdWrapper))
                        })
                    }
                }
            }

            override fun onInterstitialAdLoadFail(adError: AdError?) {
                logELoad("[onInterstitialAdLoadFail] ${adError?.fullErrorInfo}")
                trace.event("Load")
                // Reports code 21 whatever the SDK error was; the error detail goes only to the
                // log.
                outerAdListener.onAdLoadFailed(21)
            }

            override fun onInterstitialAdClicked(atAdInfo: ATAdInfo?) {
                logIShow("[onInterstitialAdClicked]")
                outerAdListener.onAdClicked(atAdInfo)
            }

            override fun onInterstitialAdShow(atAdInfo: ATAdInfo?) {
                logIShow("[onInterstitialAdShow]")
                outerAdListener.onAdShown(atAdInfo)
            }

            override fun onInterstitialAdClose(atAdInfo: ATAdInfo?) {
                logIShow("[onInterstitialAdClose]")
                outerAdListener.onAdClosed(atAdInfo)
            }

            override fun onInterstitialAdVideoStart(entity: ATAdInfo?) {
                logIShow("[onInterstitialAdVideoStart]")
            }

            override fun onInterstitialAdVideoEnd(entity: ATAdInfo?) {
                logIShow("[onInterstitialAdVideoEnd]")
            }

            override fun onInterstitialAdVideoError(adError: AdError?) {
                logIShow("[onInterstitialAdVideoError] ${adError?.fullErrorInfo}")
            }
        }
        // 创建广告对象
        mAdObject = ATInterstitial(activity, adRealId)
        // 注册广告事件回调
        mAdObject?.setAdListener(adListener)
        // Hands the resolved size to the SDK under the key_width and key_height keys before
        // load(), so the request carries it.
        mAdObject?.setLocalExtra(
            mutableMapOf<String, Any>(
                "key_width" to realSize.width,
                "key_height" to realSize.height
            )
        )
        // 执行AdObject加载流程
        mAdObject?.load()
    }

    override fun showAd(
        context: Context,
        adProvider: IAdProvider,
        adVirtualId: String,
        adViewContainer: FrameLayout?
    ): Boolean {
        // An interstitial is shown on an Activity, so any other Context fails through
        // adShowFailedContextInvalid.
        val adActivity = if (context is Activity) context else null
        if (adActivity == null) {
            adShowFailedContextInvalid(adProvider, adVirtualId)
            return false
        }
        // Copied to a local so that the null check and the later show act on the same object.
        val adObject = mAdObject
        if (adObject == null) {
            adShowFailedAdObjectInvalid(adProvider, adVirtualId)
            return false
        }
        // An object that exists but is not ready is reported as a render failure.
        if (!isAdReady) {
            adShowFailedRenderFailed(adProvider, adVirtualId)
            return false
        }
        // Returns true as soon as the show is requested; shown and closed events arrive later
        // through the listener set in loadAd.
        adObject.show(adActivity)
        return true
    }

}
