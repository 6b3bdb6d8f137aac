/*
 * Loads and shows a splash ad through TTAdSdk. loadAd sizes the slot from adSize or from the
 * screen and stores the loaded ad in adObject. Once the SDK reports a successful render, it
 * attaches an SDK listener that relays to adSplashListener and reports the wrapper as loaded.
 * showAd needs that stored ad: it gets a container, installs a new adSplashListener for this show
 * and puts the splash view into the container. A Destroyer created for each show removes the
 * container's views, reports the close and destroys the mediation manager once, either when the ad
 * closes or when the lifecycle owner is destroyed.
 */
package com.cs.bd.business.ad.platforms.gromore

import ad.request.AdLoader
import adresult.AdLoadResult

import android.app.Activity
import android.content.Context
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.cs.bd.business.ad.manager.provider.IAdProvider
import com.cs.bd.business.ad.manager.sdk.loader.AdSdkPlatformsSplashAdTools
import com.cs.bd.business.ad.util.AdLog
import com.cs.bd.business.ad.util.AdTimeTrace
import com.cs.bd.business.ad.util.kit.getScreenHeightPx
import com.cs.bd.business.ad.util.kit.getScreenWidthPx
import com.cs.bd.business.ad.util.kit.px2dp
import com.cs.bd.business.ad.util.kit.removeFromParent

import java.lang.ref.WeakReference

class GMSplashAdWrapper(activity: Activity, adVirtualId: Int, adRealId: String) : GMAdWrapper(activity, adVirtualId, adRealId) {

    /**
     * Set in onSplashLoadSuccess; showAd fails while it is null.
     */
    private var adObject: CSJSplashAd? = null
    private var adOuterListener: AdLoader.AdLoadListener? = null

    override fun loadAd(outerAdListener: AdLoader.AdLoadListener, adLoadTimeout: Long, adCount: Int, adSize: Size?) {
        adOuterListener = outerAdListener

        val adSizeWidth: Int
        val adSizeHeight: Int
        // A null adSize means the screen size is used. A given adSize is used as is, e.g. 720x1280
        // px.
        if (adSize == null) {
            adSizeWidth = getScreenWidthPx(activity)
            adSizeHeight = getScreenHeightPx(activity)
        } else {
            adSizeWidth = adSize.width
            adSizeHeight = adSize.height
        }
        // A size that is not positive becomes 0f dp instead of being converted. For example,
        // adSize 0x600 gives an accepted width of 0f and a height of px2dp(600).
        val acceptedWidth = if (adSizeWidth > 0) px2dp(adSizeWidth, activity) else 0f
        val acceptedHeight = if (adSizeHeight > 0) px2dp(adSizeHeight, activity) else 0f

        AdLog.i(adTag, "[Load] Start")
        AdLog.i(adTag, "[Load] AutoSize: [${adSize == null}]")
        AdLog.i(adTag, "[Load] Size[px]: [$adSizeWidth, $adSizeHeight]")
        AdLog.i(adTag, "[Load] Size[dp]: [$acceptedWidth, $acceptedHeight]")

        val adTimeTrace = AdTimeTrace(adTag)

        // The express view size is given in dp and the image size in px, so the same size is
        // passed in both units.
        val adSlot: AdSlot = AdSlot.Builder().setCodeId(adRealId)
                .setExpressViewAcceptedSize(acceptedWidth, acceptedHeight)
                .setImageAcceptedSize(adSizeWidth, adSizeHeight)
                .build()

        val adNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        // The Long timeout is narrowed with toInt(), which keeps only its low 32 bits.
        adNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {

            // The relay reads the adSplashListener field at each event instead of capturing it
            // here, so events go to whichever listener the latest showAd installed and are dropped
            // while there is none.
            override fun onSplashRenderSuccess(splashAd: CSJSplashAd) {
                AdLog.i(adTag, "[Render] -onSplashRenderSuccess-")
                // Forwards the ad's callbacks to the listener installed in showAd
                splashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {
                        adSplashListener?.onSplashAdShow(csjSplashAd)
                    }

                    override fun onSplashAdClick(csjSplashAd: CSJSplashAd?) {
                        adSplashListener?.onSplashAdClick(csjSplashAd)
                    }

                    override fun onSplashAdClose(csjSplashAd: CSJSplashAd?, closeType: Int) {
                        adSplashListener?.onSplashAdClose(csjSplashAd, closeType)
                    }
                })
                // Success is reported only once the ad has rendered, so a render failure is the
                // only result the caller hears.
                outerAdListener.onAdLoaded(AdLoadResult(0).apply {
                    addAds(adRealId, listOf(this@GMSplashAdWrapper))
                })
            }

            override fun onSplashRenderFail(splashAd: CSJSplashAd, error: CSJAdError) {
                AdLog.e(adTag, "[Render] -onSplashRenderFail-: ${error.code} - ${error.msg}")
                // A render error is reported to the caller as a load failure with the SDK's code.
                outerAdListener.onAdLoadFailed(error.code)
            }

            override fun onSplashLoadSuccess(splashAd: CSJSplashAd?) {
                // A success with no ad is reported as failure code 21, and adObject keeps its
                // previous value.
                if (splashAd == null) {
                    AdLog.e(adTag, "[Load] -onSplashLoadSuccess-: 广告列表为空")
                    adTimeTrace.event("Load")
                    outerAdListener.onAdLoadFailed(21)
                    return
                }
                // The ad is stored before onAdLoaded (sent once it renders) so a show started from
                // that callback finds it.
                adObject = splashAd
                AdLog.i(adTag, "[Load] -onSplashLoadSuccess-")
                adTimeTrace.event("Load")
            }

            override fun onSplashLoadFail(error: CSJAdError) {
                AdLog.e(adTag, "[Load] -onSplashLoadFail-: ${error.code} - ${error.msg}")
                adTimeTrace.event("Load")
                // A load error ends the load with the SDK's code; no render callback is expected
                // after it.
                outerAdListener.onAdLoadFailed(error.code)
            }
        }, adLoadTimeout.toInt())
    }

    @MainThread
    override fun showAd(context: Context, adProvider: IAdProvider, adVirtualId: String, adViewContainer: FrameLayout?): Boolean {
        val adObject = adObject
        if (adObject == null) {
            adShowFailedNoneAdView(adProvider, adVirtualId)
            return false
        }
        // The container comes from AdSdkPlatformsSplashAdTools and is based on adViewContainer; if
        // it returns null, the show fails.
        val container = AdSdkPlatformsSplashAdTools.create(context, adViewContainer)
        if (container == null) {
            adShowFailedContainerInvalid(adProvider, adVirtualId)
            return false
        }

        // A new listener for each show. Shown and clicked events go to the outer listener with the
        // SDK ad, and close goes through the Destroyer.
        val adSplashListener = object : CSJSplashAd.SplashAdListener {
            // The Destroyer is built when this listener is built, so it registers its lifecycle
            // observer before the splash view is shown.
            private val destroyer = Destroyer(activity, container)

            override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {
                adOuterListener?.onAdShown(adObject)
            }

            override fun onSplashAdClick(csjSplashAd: CSJSplashAd?) {
                adOuterListener?.onAdClicked(adObject)
            }

            override fun onSplashAdClose(csjSplashAd: CSJSplashAd?, closeType: Int) {
                destroyer.destroyed()
            }
        }
        // Replaces the listener from any earlier show; the relay set up at render time reads this
        // field.
        this.adSplashListener = adSplashListener

        // Views left from earlier use are cleared before showSplashView adds the splash to the
        // container.
        container.removeAllViews()
        container.visibility = View.VISIBLE
        adObject.showSplashView(container)
        return true
    }

    /**
     * Null until the first showAd; the relay checks for null.
     */
    private var adSplashListener: CSJSplashAd.SplashAdListener? = null

    /**
     * Cleans up after one show. It reacts to the ad's close callback or to the lifecycle owner's
     * onDestroy, whichever comes first.
     */
    inner class Destroyer(context: Context, adViewContainer: ViewGroup) : DefaultLifecycleObserver {
        /**
         * A weak reference, so the registered observer does not keep the container alive.
         */
        private val adViewContainerRef = WeakReference(adViewContainer)
        private var allowDestroy = true

        /**
         * Uses the given context as the LifecycleOwner if it is one, otherwise the container's
         * context. If neither is, nothing is registered and only the ad's close triggers cleanup.
         */
        init {
            ((context as? LifecycleOwner) ?: (adViewContainer.context as? LifecycleOwner))?.lifecycle?.addObserver(this)
        }

        @MainThread
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            destroyed()
        }

        @MainThread
        fun destroyed() {
            // The flag makes cleanup run once. For example, if the ad closes and the Activity is
            // destroyed later, the first call cleans up and the second does nothing, so onAdClosed
            // is sent only once.
            if (allowDestroy) {
                allowDestroy = false

                // 移除当前视图
                adViewContainerRef.get().removeFromParent()
                adViewContainerRef.get()?.removeAllViews()
                // Cleared so that any later get() returns null.
                adViewContainerRef.clear()

                // 关闭广告
                adOuterListener?.onAdClosed(adObject)

                // 销毁依赖内容
                adObject?.mediationManager?.destroy()
            }
        }
    }
}
