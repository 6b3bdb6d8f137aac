/*
 * Creates a Facebook banner AdView at the 90-high banner size and attaches a BannerListener
 * through the view's load-config builder. The loadAd call itself is handed to a Dispatcher inside
 * a BannerLoadRunnable.
 */
package com.cs.bd.ad.sdk;

import ad.request.AdRequestConfig;

import android.content.Context;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import addispatch.Dispatcher;

public final class FacebookBannerRunnable implements Runnable {
    public final String placementId;
    public final Context context;

    public final AdRequestConfig adParams;

    public FacebookBannerRunnable(Context context, String placementId, AdRequestConfig adParams) {
        this.context = context;
        this.placementId = placementId;
        this.adParams = adParams;
    }

    public final void run() {
        AdSize size = AdSize.BANNER_HEIGHT_90;
        AdView adView = new AdView(context, placementId, size);
        BannerListener listener = new BannerListener();
        AdView.AdViewLoadConfig loadConfig = adView.buildLoadAdConfig().withAdListener(listener).build();
        // Throws NullPointerException when adParams is null, so a missing config stops the run
        // before anything is dispatched.
        adParams.getClass();
        new Dispatcher(new BannerLoadRunnable(adView, loadConfig)).dispatch();
    }
}
