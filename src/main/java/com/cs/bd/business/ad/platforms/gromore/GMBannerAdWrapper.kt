/*
 * Loads one banner express ad through TTAdSdk and later shows it in a caller's container. loadAd
 * stores the outer listener and the first returned TTNativeExpressAd, then reports this wrapper
 * inside an AdLoadResult. showAd needs that earlier successful load; it attaches dislike and
 * interaction callbacks, inserts the ad view and starts rendering. A Destroyer tied to the showing
 * lifecycle clears the container, reports onAdClosed and destroys the ad object once, on dismissal
 * or on lifecycle destruction.
 */
package com.cs.bd.business.ad.platforms.gromore

import ad.request.AdLoader
import android.app.Activity
import android.content.Context
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.cs.bd.business.ad.manager.listener.AdEventManager
import com.cs.bd.business.ad.manager.provider.IAdProvider
import com.cs.bd.business.ad.util.AdLog
import com.cs.bd.business.ad.util.AdTimeTrace
import com.cs.bd.business.ad.util.kit.getScreenWidthPx
import com.cs.bd.business.ad.util.kit.removeFromParent
import adresult.AdLoadResult
import java.lang.ref.WeakReference

internal class GMBannerAdWrapper(
    activity: Activity, adVirtualId: Int, adRealId: String,
) : GMAdWrapper(activity, adVirtualId, adRealId) {

    /**
     * Set by loadAd and read by the show callbacks and by Destroyer, so shown, clicked and closed
     * events go to the listener of the most recent load.
     */
    private var adOuterListener: AdLoader.AdLoadListener? = null
    /**
     * Stays null until a load succeeds; showAd refuses to show while it is null.
     */
    private var adObject: TTNativeExpressAd? = null
    private var adSize: Size? = null

    override fun loadAd(
        outerAdListener: AdLoader.AdLoadListener,
        adLoadTimeout: Long,
        adCount: Int,
        adSize: Size?,
    ) {
        this.adOuterListener = outerAdListener
        this.adSize = adSize
        val autoSize = adSize == null
        // With no adSize the height is half the width, so a 1080px screen width requests 1080x540;
        // a given adSize is requested unchanged.
        val autoScale = 8f / 16f
        val widthPx = adSize?.width ?: getScreenWidthPx(activity)
        val heightPx = adSize?.height ?: (widthPx * autoScale).toInt()
        AdLog.i(adTag, "[Load] Start")
        AdLog.i(adTag, "[Load] AutoSize: [${autoSize}]")
        AdLog.i(adTag, "[Load] Size[px]: [${widthPx}, ${heightPx}]")
        val trace = AdTimeTrace(adTag)
        val adSlot = AdSlot.Builder().setCodeId(adRealId)
            .setImageAcceptedSize(widthPx, heightPx).build()
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    AdLog.e(adTag, "[Load] onError: $message")
                    trace.event("Load")
                    outerAdListener.onAdLoadFailed(code)
                }

                override fun onNativeExpressAdLoad(array: MutableList<TTNativeExpressAd>?) {
                    // A null or empty list is reported as failure code 21, not as a success with
                    // no ads.
                    if (array.isNullOrEmpty()) {
                        AdLog.e(adTag, "[Load] -onNativeExpressAdLoad-: 广告列表为空")
                        trace.event("Load")
                        outerAdListener.onAdLoadFailed(21)
                        return
                    }
                    // Any further ads in the list are ignored; only the first is kept and later
                    // shown.
                    adObject = array.first()
                    AdLog.i(adTag, "[Load] -onNativeExpressAdLoad-")
                    trace.event("Load")
                    val result = AdLoadResult(0)
                    // The result carries this wrapper rather than the raw ad, which is the object
                    // AdSdkPlatformManager.showAd later unwraps.
                    result.addAds(adRealId, listOf(this@GMBannerAdWrapper))
                    outerAdListener.onAdLoaded(result)
                }
            })
    }

    override fun showAd(
        context: Context,
        adProvider: IAdProvider,
        adVirtualId: String,
        adViewContainer: FrameLayout?,
    ): Boolean {
        // The checks run in order, and each reports its own failure before returning false: an
        // Activity context, a loaded ad, a container and an express view are all required.
        if (context !is Activity) {
            adShowFailedContextInvalid(adProvider, adVirtualId)
            return false
        }
        val adObject = adObject
        if (null == adObject) {
            adShowFailedAdObjectInvalid(adProvider, adVirtualId)
            return false
        }
        if (null == adViewContainer) {
            adShowFailedContainerInvalid(adProvider, adVirtualId)
            return false
        }
        val adView = adObject.expressAdView
        if (null == adView) {
            adShowFailedNoneAdView(adProvider, adVirtualId)
            return false
        }
        val trace = AdTimeTrace(adTag)
        adObject.setDislikeCallback(context, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {
            }

            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                AdLog.i(adTag, "[Show] -onAdDislikeClicked-")
                AdEventManager.EventDispatcher.onAdDislikeClicked(adProvider, adVirtualId, adView)
            }

            override fun onCancel() {
            }
        })

        // 注册生命周期
        val destroyer = Destroyer(context, adViewContainer)
        // Dismissal goes through the Destroyer created just above, so a dismissed ad and a
        // destroyed lifecycle share the same one-time cleanup.
        adObject.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
            override fun onAdDismiss() {
                AdLog.i(adTag, "[Show] -onAdDismiss-")
                destroyer.destroyed()
            }

            override fun onAdShow(view: View?, code: Int) {
                AdLog.i(adTag, "[Show] -onAdShow-")
                adOuterListener?.onAdShown(adObject)
            }

            override fun onAdClicked(view: View?, code: Int) {
                AdLog.i(adTag, "[Show] -onAdClicked-")
                adOuterListener?.onAdClicked(adObject)
            }

            // A render failure is only logged and dispatched as a show failure; the view stays in
            // the container, and showAd has already returned true.
            override fun onRenderFail(view: View?, message: String?, code: Int) {
                AdLog.e(adTag, "[Show] -onRenderFail-: $code - $message")
                trace.event("Show")
                AdEventManager.EventDispatcher.onAdShowFailed(
                    adProvider,
                    adVirtualId,
                    code,
                    message ?: "Render failed with no reason",
                    true,
                )
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                AdLog.i(adTag, "[Show] -onRenderSuccess-")
                trace.event("Show")
            }
        })

        // 插入广告控件
        adView.removeFromParent()
        // The view is detached from any earlier parent and the container is emptied first, because
        // Android rejects adding a view that still has a parent.
        adViewContainer.removeAllViews()
        adViewContainer.visibility = View.VISIBLE
        adViewContainer.addView(
            adView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                it.gravity = Gravity.CENTER
            },
        )
        // The express ad renders only when asked; true only means the view was inserted and the
        // render started, its outcome arrives through onRenderSuccess or onRenderFail.
        adObject.render()
        return true
    }

    /**
     * Runs the close sequence at most once; allowDestroy guards against both the dismiss callback
     * and onDestroy firing.
     */
    inner class Destroyer(
        context: Context,
        adViewContainer: ViewGroup,
    ) : DefaultLifecycleObserver {
        /**
         * Held weakly, so a cleanup that runs after the container has been collected just skips
         * the view steps.
         */
        private val adViewContainerRef = WeakReference(adViewContainer)
        private var allowDestroy = true

        init {
            // Observes the showing context if it is a LifecycleOwner, otherwise the container's
            // context; with neither, only onAdDismiss can trigger cleanup.
            val owner = context as? LifecycleOwner ?: adViewContainer.context as? LifecycleOwner
            owner?.lifecycle?.addObserver(this)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            destroyed()
        }

        fun destroyed() {
            if (allowDestroy) {
                allowDestroy = false
                adViewContainerRef.get()?.visibility = View.GONE
                adViewContainerRef.get()?.removeAllViews()
                adViewContainerRef.clear()
                // The listener receives onAdClosed before the ad object is destroyed.
                adOuterListener?.onAdClosed(adObject)
                adObject?.destroy()
            }
        }
    }

}
