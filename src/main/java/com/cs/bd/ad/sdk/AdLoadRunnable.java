/*
 * Holds the arguments of one ad load so the load can run later on whichever thread runs this
 * Runnable. run passes them to the static AdLoader.loadAd, adding -1 as the integer argument and a
 * fresh AdLoadResult(0).
 */
package com.cs.bd.ad.sdk;

import adcallback.AdCallbacks.DoneCallback;
import adcallback.AdCallbacks.ResultCallback;
import ad.request.AdRequestConfig;
import app.ad.bean.ModuleDataItemBean;
import adresult.AdLoadResult;

import android.content.Context;

public final class AdLoadRunnable implements Runnable {
    public final AdLoader loader;
    public final Context context;
    public final String[] adUnitIds;
    public final ModuleDataItemBean moduleData;
    public final String placementId;
    public final AdRequestConfig adParams;
    public final ResultCallback callback;

    /**
     * The parameter is a DoneCallback but the field is a ResultCallback, so this assignment
     * compiles only because DoneCallback is assignable to ResultCallback.
     */
    public AdLoadRunnable(final AdLoader instance, final Context context, final String[] adUnitIds, final ModuleDataItemBean moduleData, final String placementId, final AdRequestConfig adParams, final DoneCallback callback) {
        loader = instance;
        this.context = context;
        this.adUnitIds = adUnitIds;
        this.moduleData = moduleData;
        this.placementId = placementId;
        this.adParams = adParams;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AdLoader.loadAd(context, adUnitIds, -1, moduleData, new AdLoadResult(0), placementId, adParams, callback);
    }
}
