/*
 * Gives TimeoutGuard a task for an ad load that runs past its limit. It captures the request's
 * unit id, context, config, module data and start time. On timeout it reports to AdControlStore
 * and completes the result callback with null.
 */
package com.cs.bd.ad.sdk;

import app.ad.bean.ModuleDataItemBean;
import adcallback.AdCallbacks;
import adcontrol.AdControlStore;
import ad.request.AdRequestConfig;
import adtimeout.TimeoutGuard;

import android.content.Context;

public final class TimeoutLoadTask extends TimeoutGuard.TimeoutTask {

    public final String adUnitId;

    public final Context context;

    public final AdRequestConfig config;

    public final ModuleDataItemBean moduleData;

    /**
     * The start time must be in System.currentTimeMillis units, since the elapsed time is computed
     * by subtracting it from that clock.
     */
    public final long startTime;

    public final AdCallbacks.Callback callback;

    public TimeoutLoadTask(int id, String adUnitId, Context context, AdRequestConfig config, ModuleDataItemBean moduleData, long startTime, AdCallbacks.ResultCallback callback) {
        super();
        this.adUnitId = adUnitId;
        this.context = context;
        this.config = config;
        this.moduleData = moduleData;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override // adtimeout.TimeoutGuard.TimeoutTask
    public final void onTimeout() {
        // Reports the load as timed out and completes without an ad
        AdControlStore.reportLoadResult(this.context, this.adUnitId, this.config.adKey, -2, this.moduleData, System.currentTimeMillis() - this.startTime, this.config);
        // The -2 passed to reportLoadResult differs from the -1 that BannerLoadTask reports on its
        // failure paths. The callback itself receives the same null in both cases.
        this.callback.onResult(null);
    }
}
