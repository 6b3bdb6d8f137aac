/*
 * Loads and shows a rewarded video ad through TTAdSdk. loadAd builds a vertical AdSlot for the
 * code id adRealId and asks the SDK for a reward video. The first ad that arrives is kept in
 * adObject, and the wrapper reports itself, not the SDK ad, to the outer listener as the loaded
 * ad. showAd must come after a successful load. It needs an Activity context and the stored ad,
 * attaches a listener that forwards show, close, click and valid-reward events, and then starts
 * playback. The outer listener saved by the latest loadAd is shared by the load path and the show
 * path.
 */
package com.cs.bd.business.ad.platforms.gromore

import ad.request.AdLoader
import adresult.AdLoadResult

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Size
import android.widget.FrameLayout

import androidx.annotation.MainThread

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.cs.bd.business.ad.manager.listener.AdEventManager
import com.cs.bd.business.ad.manager.provider.IAdProvider
import com.cs.bd.business.ad.util.AdLog
import com.cs.bd.business.ad.util.AdTimeTrace

class GMRewardAdWrapper(activity: Activity, adVirtualId: Int, adRealId: String) : GMAdWrapper(activity, adVirtualId, adRealId) {

    /**
     * Saved by loadAd so that show-time callbacks reach the caller that asked for the load. It is
     * null until loadAd runs, and the safe calls skip those events until then.
     */
    private var adOuterListener: AdLoader.AdLoadListener? = null
    /**
     * Only adLoadFinish writes this, and it writes only while the field is null, so the first ad
     * delivered stays here for showAd to read.
     */
    private var adObject: TTRewardVideoAd? = null

    override fun loadAd(outerAdListener: AdLoader.AdLoadListener, adLoadTimeout: Long, adCount: Int, adSize: Size?) {
        adOuterListener = outerAdListener

        AdLog.i(adTag, "[Load] Start")
        AdLog.i(adTag, "[Load] LoadType   : [Load]")
        AdLog.i(adTag, "[Load] Orientation: [Vertical]")

        // One trace per load; whichever SDK callback ends the load records a "Load" event on it.
        val adTimeTrace = AdTimeTrace(adTag)

        // The slot asks for a vertical ad under adRealId and carries a MediationAdSlot built with
        // no options set.
        val adSlot: AdSlot = AdSlot.Builder().setCodeId(adRealId)
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(MediationAdSlot.Builder().build())
                .build()

        val adNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        adNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, msg: String?) {
                AdLog.e(adTag, "[Load] -onError-: $code - $msg")
                adTimeTrace.event("Load")
                // The SDK error code goes to the caller unchanged.
                outerAdListener.onAdLoadFailed(code)
            }

            // The overload with no arguments carries no ad, so caching is handled by the overload
            // below.
            @Deprecated("Deprecated in Java")
            override fun onRewardVideoCached() {

            }

            // Both this callback and onRewardVideoAdLoad go to adLoadFinish, so the first one that
            // delivers an ad reports the load.
            override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd?) {
                AdLog.i(adTag, "[Load] -onRewardVideoCached-")
                adTimeTrace.event("Load")
                adLoadFinish(ttRewardVideoAd)
            }

            override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd?) {
                AdLog.i(adTag, "[Load] -onRewardVideoAdLoad-")
                adTimeTrace.event("Load")
                adLoadFinish(ttRewardVideoAd)
            }

            // The null check makes reporting happen at most once. For example,
            // onRewardVideoAdLoad(ad) stores the ad and calls onAdLoaded; a later
            // onRewardVideoCached(ad) finds adObject set and does nothing.
            private fun adLoadFinish(ttRewardVideoAd: TTRewardVideoAd?) {
                if (adObject == null && ttRewardVideoAd != null) {
                    adObject = ttRewardVideoAd
                    // The result holds this wrapper under adRealId, so the caller later calls
                    // showAd on the wrapper rather than on the SDK ad.
                    outerAdListener.onAdLoaded(AdLoadResult(0).apply {
                        addAds(adRealId, listOf(this@GMRewardAdWrapper))
                    })
                }
            }
        })
    }

    @MainThread
    override fun showAd(context: Context, adProvider: IAdProvider, adVirtualId: String, adViewContainer: FrameLayout?): Boolean {
        // Playback needs an Activity. Any other Context fails through adShowFailedContextInvalid
        // and returns false before the ad is touched.
        val adActivity = context as? Activity
        if (adActivity == null) {
            adShowFailedContextInvalid(adProvider, adVirtualId)
            return false
        }

        // A local val gives a non-null ad that the listener below captures.
        val adObject = adObject
        if (adObject == null) {
            adShowFailedAdObjectInvalid(adProvider, adVirtualId)
            return false
        }

        // The listener is installed before showRewardVideoAd, so callbacks fired as playback
        // starts already have somewhere to go.
        adObject.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {

            // Left empty; rewards are handled in onRewardArrived.
            @Deprecated("Deprecated in Java")
            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
            }

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extras: Bundle?) {
                AdLog.i(adTag, "[Show] -onRewardArrived-: isRewardValid[$isRewardValid]")
                // Only a valid reward is sent to AdEventManager; an invalid one is only logged.
                if (isRewardValid) {
                    AdEventManager.EventDispatcher.onAdEarnedReward(adProvider, adVirtualId)
                }
            }

            override fun onAdShow() {
                AdLog.i(adTag, "[Show] -onAdShow-")
                adOuterListener?.onAdShown(adObject)
            }

            override fun onAdClose() {
                AdLog.i(adTag, "[Show] -onAdClose-")
                adOuterListener?.onAdClosed(adObject)
            }

            // Completion, skip and video error are only logged and send nothing to the outer
            // listener.
            override fun onVideoComplete() {
                AdLog.i(adTag, "[Show] -onVideoComplete-")
            }

            override fun onSkippedVideo() {
                AdLog.i(adTag, "[Show] -onSkippedVideo-")
            }

            override fun onVideoError() {
                AdLog.e(adTag, "[Show] -onVideoError-")
            }

            override fun onAdVideoBarClick() {
                AdLog.i(adTag, "[Show] -onAdVideoBarClick-")
                adOuterListener?.onAdClicked(adObject)
            }
        })
        adObject.showRewardVideoAd(adActivity)
        // True means playback was started, not that the ad was seen.
        return true
    }

}
