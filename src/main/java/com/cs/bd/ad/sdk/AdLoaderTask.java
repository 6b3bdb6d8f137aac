/*
 * Captures all arguments of one ad load request so the load can run later as a Runnable. run
 * passes them to the static AdLoader.loadAds, adding a fixed -1 and a new AdLoadResult(0).
 */
package com.cs.bd.ad.sdk;

import android.content.Context;

import app.ad.bean.ModuleDataItemBean;
import adcallback.AdCallbacks;
import ad.request.AdRequestConfig;
import adresult.AdLoadResult;

public final class AdLoaderTask implements Runnable {

    public final AdLoader loader;

    public final Context context;

    public final String[] adUnitIds;

    public final ModuleDataItemBean moduleData;

    public final String placementId;

    public final AdRequestConfig config;

    public final AdCallbacks.Callback callback;

    public AdLoaderTask(AdLoader loader, Context context, String[] adUnitIds, ModuleDataItemBean moduleData, String placementId, AdRequestConfig config, AdCallbacks.LoadCallback callback) {
        this.loader = loader;
        this.context = context;
        this.adUnitIds = adUnitIds;
        this.moduleData = moduleData;
        this.placementId = placementId;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A new AdLoadResult is created on every run, so running the task again starts from a
        // fresh result object and does not reuse the earlier one.
        AdLoader.loadAds(this.context, this.adUnitIds, -1, this.moduleData, new AdLoadResult(0), this.placementId, this.config, this.callback);
    }
}
