/*
 * Logs Facebook banner outcomes at info level under the "AdSdk" tag: the placement id, plus the
 * error message when loading fails.
 */
package com.cs.bd.ad.sdk;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Default Facebook banner listener: logs the outcome.
 */
public final class BannerListener implements AdListener {
    @Override
    public void onError(Ad ad, AdError error) {
        Log.i("AdSdk", "FAN banner failed: " + ad.getPlacementId() + " " + error.message);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.i("AdSdk", "FAN banner loaded: " + ad.getPlacementId());
    }
}
