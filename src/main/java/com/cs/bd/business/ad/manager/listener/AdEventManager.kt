/*
 * Routes each ad event from a provider to two audiences: first the listener the provider keeps for
 * that ad id, then every listener registered on this object through the shared AdEventDispatcher.
 * Close events, and load or show failures when the caller asks for it, also drop the provider's
 * cached wrapper for that ad, but only after both callbacks have run. AdEventManager itself is the
 * listener owner, delegating registration to an AdListenerOwner built with false.
 */
package com.cs.bd.business.ad.manager.listener

import adinfo.AdInfoBean
import android.view.View
import com.cs.bd.business.ad.manager.provider.IAdProvider

object AdEventManager : IAdListenerOwner by AdListenerOwner(false) {

    object EventDispatcher {

        /**
         * Fixed to true, so onAdClosed always removes the wrapper.
         */
        private const val AUTO_REMOVE_WRAPPER = true

        /**
         * Reads its listeners from AdEventManager, so registrations on the outer object reach
         * every event below.
         */
        private val sAdEventDispatcher = AdEventDispatcher(AdEventManager)

        fun onAdClicked(adProvider: IAdProvider, adVirtualId: String) {
            // A null per-ad listener only skips the direct callback; registered listeners are
            // still told.
            val adListener = adProvider.getAdListener(adVirtualId)
            // 主动回调
            adListener?.onAdClicked(adVirtualId)
            // 被动监听回调
            sAdEventDispatcher.onAdClicked(adVirtualId)
        }

        fun onAdClosed(adProvider: IAdProvider, adVirtualId: String) {
            val adListener = adProvider.getAdListener(adVirtualId)
            // 主动回调
            adListener?.onAdClosed(adVirtualId)
            // 被动监听回调
            sAdEventDispatcher.onAdClosed(adVirtualId)

            if (AUTO_REMOVE_WRAPPER) {
                // Runs after both callbacks have fired for this id.
                adProvider.removeAdWrapper(adVirtualId)
            }
        }

        /**
         * Unlike the other events, only the registered listeners hear this; the provider's per-ad
         * listener is not called and adProvider goes unused.
         */
        fun onAdDislikeClicked(adProvider: IAdProvider, adVirtualId: String, view: View?) {
            // 被动监听回调
            sAdEventDispatcher.onAdDislikeClicked(adVirtualId, view)
        }

        fun onAdEarnedReward(adProvider: IAdProvider, adVirtualId: String) {
            val adListener = adProvider.getAdListener(adVirtualId)
            // 主动回调
            adListener?.onAdEarnedReward(adVirtualId)
            // 被动监听回调
            sAdEventDispatcher.onAdEarnedReward(adVirtualId)
        }

        /** 广告加载失败 */
        fun onAdLoadFailed(
            adProvider: IAdProvider,
            adVirtualId: String,
            code: Int,
            msg: String,
            removeAdCached: Boolean
        ) {
            val adListener = adProvider.getAdListener(adVirtualId)
            // 主动回调
            adListener?.onAdLoadFailed(adVirtualId, code, msg)
            // 被动监听回调
            sAdEventDispatcher.onAdLoadFailed(adVirtualId, code, msg)

            // Only when the caller passes true is the cached wrapper dropped; with false it stays
            // with the provider.
            if (removeAdCached) {
                adProvider.removeAdWrapper(adVirtualId)
            }
        }

        fun onAdLoadStart(adProvider: IAdProvider, adVirtualId: String) {
            val adListener = adProvider.getAdListener(adVirtualId)
            // 主动回调
            adListener?.onAdLoadStart(adVirtualId)
            // 被动监听回调
            sAdEventDispatcher.onAdLoadStart(adVirtualId)
        }

        /**
         * fromService is passed on unchanged as the listeners' fromServer flag.
         */
        fun onAdLoadSuccess(adProvider: IAdProvider, adVirtualId: String, fromService: Boolean) {
            val adListener = adProvider.getAdListener(adVirtualId)
            // 主动回调
            adListener?.onAdLoadSuccess(adVirtualId, fromService)
            // 被动监听回调
            sAdEventDispatcher.onAdLoadSuccess(adVirtualId, fromService)
        }

        /** 广告展示失败 */
        fun onAdShowFailed(
            adProvider: IAdProvider,
            adVirtualId: String,
            code: Int,
            msg: String,
            removeAdCached: Boolean
        ) {
            val adListener = adProvider.getAdListener(adVirtualId)
            // 主动回调
            adListener?.onAdShowFailed(adVirtualId, code, msg)
            // 被动监听回调
            sAdEventDispatcher.onAdShowFailed(adVirtualId, code, msg)

            // Same rule as for load failures: removal happens only on request and after both
            // callbacks.
            if (removeAdCached) {
                adProvider.removeAdWrapper(adVirtualId)
            }
        }

        fun onAdShowStart(adProvider: IAdProvider, adVirtualId: String) {
            val adListener = adProvider.getAdListener(adVirtualId)
            // 主动回调
            adListener?.onAdShowStart(adVirtualId)
            // 被动监听回调
            sAdEventDispatcher.onAdShowStart(adVirtualId)
        }

        fun onAdShowSuccess(
            adProvider: IAdProvider,
            adVirtualId: String,
            adObject: Any?,
            adInfoBean: AdInfoBean?,
        ) {
            val adListener = adProvider.getAdListener(adVirtualId)
            // 主动回调
            adListener?.onAdShowSuccess(adVirtualId, adObject, adInfoBean)
            // 被动监听回调
            sAdEventDispatcher.onAdShowSuccess(adVirtualId, adObject, adInfoBean)
        }

    }
}
