package com.cs.bd.ad.sdk;

import adcallback.AdCallbacks.DoneCallback;
import adcallback.AdCallbacks.ResultCallback;
import ad.request.AdRequestConfig;
import app.ad.bean.ModuleDataItemBean;
import adresult.AdLoadResult;

import android.content.Context;

/**
 * Wraps an AdLoader.loadAd call so it can run on whatever thread executes this runnable.
 */
public final class AdLoadRunnable implements Runnable {
    public final AdLoader loader;
    public final Context context;
    public final String[] adUnitIds;
    public final ModuleDataItemBean adRequest;
    public final String placementId;
    public final AdRequestConfig adParams;
    public final ResultCallback callback;

    public AdLoadRunnable(final AdLoader instance, final Context context, final String[] adUnitIds, final ModuleDataItemBean adRequest, final String placementId, final AdRequestConfig adParams, final DoneCallback callback) {
        loader = instance;
        this.context = context;
        this.adUnitIds = adUnitIds;
        this.adRequest = adRequest;
        this.placementId = placementId;
        this.adParams = adParams;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final Context context = this.context;
        final String[] adUnitIds = this.adUnitIds;
        final ModuleDataItemBean adRequest = this.adRequest;
        final AdLoadResult listener = new AdLoadResult(0);
        final String placementId = this.placementId;
        final AdRequestConfig adParams = this.adParams;
        final ResultCallback callback = this.callback;
        // Each run passes a new AdLoadResult(0), so repeated runs share no result state.
        AdLoader.loadAd(context, adUnitIds, -1, adRequest, listener, placementId, adParams, callback);
    }
}
