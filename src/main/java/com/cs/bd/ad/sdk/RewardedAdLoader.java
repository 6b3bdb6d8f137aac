/*
 * Loads a Google Mobile Ads rewarded ad when run and relays the outcome to an
 * AdCallbacks.Callback. run builds the request from config with AdMobRequestHelper, applies
 * RequestExtras, signals onLoadStart, and then calls RewardedAd.load. A RewardedLoadCallback
 * passes the loaded ad, or null on failure, back to the same callback.
 */
package com.cs.bd.ad.sdk;

import android.content.Context;

import adcallback.AdCallbacks;
import adextras.RequestExtras;
import ad.request.AdRequestConfig;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoader implements Runnable {

    public final String adUnitId;

    public final AdRequestConfig config;

    public final AdCallbacks.Callback callback;

    public final Context context;

    // Hands the load's outcome on: the ad, or null when none loaded.
    public static final class RewardedLoadCallback extends RewardedAdLoadCallback {
        private final AdCallbacks.Callback callback;

        public RewardedLoadCallback(AdCallbacks.Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdLoaded(RewardedAd ad) {
            callback.onResult(ad);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            // The LoadAdError is dropped, so the callback sees only null and cannot tell why the
            // load failed.
            callback.onResult(null);
        }
    }

    public RewardedAdLoader(String adUnitId, AdRequestConfig config, AdCallbacks.Callback callback, Context context) {
        this.adUnitId = adUnitId;
        this.config = config;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void run() {
        RewardedLoadCallback loadCallback = new RewardedLoadCallback(this.callback);
        AdRequest.Builder builder = AdMobRequestHelper.buildRequest(this.config);
        // This must happen before build() so that the extras are part of the request.
        RequestExtras.apply(builder);
        // onLoadStart fires before load is issued, so the callback receives the start signal even
        // when the load fails right away.
        this.callback.onLoadStart();
        AdRequest adRequest = builder.build();
        // The outcome arrives later through loadCallback, not as a return value of run.
        RewardedAd.load(this.context, this.adUnitId, adRequest, loadCallback);
    }
}
