package com.cs.bd.ad.sdk;

import android.util.Log;

import com.mopub.mobileads.MoPubView;

/**
 * Default MoPub banner listener: logs the outcome (ModeChecker forwards it to the observer).
 */
public final class MoPubBannerListener implements MoPubView.BannerAdListener {
    @Override
    public void onBannerLoaded(MoPubView banner) {
        // Logs only; forwarding to an observer is left to other code.
        Log.i("AdSdk", "MoPub banner loaded: " + banner.getAdUnitId());
    }

    @Override
    public void onBannerFailed(MoPubView banner, String errorCode) {
        // banner must be non-null, since getAdUnitId is called on it.
        Log.i("AdSdk", "MoPub banner failed: " + banner.getAdUnitId() + " " + errorCode);
    }
}
