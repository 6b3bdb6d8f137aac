/*
 * Logs MoPub interstitial outcomes at info level under the "AdSdk" tag: success, or failure with
 * its error code. The interstitial itself is not shown or retried here.
 */
package com.cs.bd.ad.sdk;

import android.util.Log;

import com.mopub.mobileads.MoPubInterstitial;

/**
 * Default MoPub interstitial listener: logs the outcome.
 */
public final class InterstitialListener implements MoPubInterstitial.InterstitialAdListener {
    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        Log.i("AdSdk", "MoPub interstitial loaded");
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, String errorCode) {
        Log.i("AdSdk", "MoPub interstitial failed: " + errorCode);
    }
}
