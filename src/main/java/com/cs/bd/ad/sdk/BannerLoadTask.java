/*
 * Creates and configures a MoPub banner for one ad unit when run. Either failure point, creating
 * the view or attaching it, becomes a single null result. The shared TimeoutGuard fallback records
 * whether the request has already been completed. Both failure paths check and mark it before
 * reporting the elapsed time to AdControlStore and calling onResult(null). A request the guard
 * already marks done is therefore not reported again.
 */
package com.cs.bd.ad.sdk;

import android.content.Context;

import app.ad.bean.ModuleDataItemBean;
import adcallback.AdCallbacks;
import adcontrol.AdControlStore;
import app.ads.util.ModeChecker;
import adobserver.AdLoadObserver;
import adobserver.BannerLoadObserver;
import ad.request.AdRequestConfig;
import adtimeout.TimeoutGuard;

import com.mopub.mobileads.MoPubView;

public final class BannerLoadTask implements Runnable {

    public final AdRequestConfig config;

    public final Context context;

    public final ModuleDataItemBean moduleData;

    public final TimeoutGuard fallback;

    public final String adUnitId;

    public final long startTime;

    public final AdCallbacks.Callback callback;

    public final AdLoadObserver loader;

    public BannerLoadTask(AdRequestConfig config, Context context, ModuleDataItemBean moduleData, TimeoutGuard fallback, String adUnitId, long startTime, AdCallbacks.ResultCallback callback, BannerLoadObserver loader) {
        this.config = config;
        this.context = context;
        this.moduleData = moduleData;
        this.fallback = fallback;
        this.adUnitId = adUnitId;
        this.startTime = startTime;
        this.callback = callback;
        this.loader = loader;
    }

    @Override
    public final void run() {
        MoPubView banner;
        // Any Throwable from the constructor leaves banner null and takes the failure path below.
        try {
            banner = new MoPubView(context);
        } catch (Throwable th) {
            banner = null;
        }
        if (banner == null) {
            if (!fallback.isDone()) {
                fallback.markDone();
                // The elapsed time is measured from startTime. For example, a start at 1000 ms and
                // a failure at 1450 ms reports 450.
                AdControlStore.reportLoadResult(this.context, this.adUnitId, this.config.adKey, -1, this.moduleData, System.currentTimeMillis() - startTime, this.config);
                callback.onResult(null);
            }

            return;
        }
        banner.setAdUnitId(adUnitId);
        banner.setKeywords(null);
        banner.setBannerAdListener(new MoPubBannerListener());
        try {
            // prepare is given the unit id, module data and observer, then attach receives the
            // configured banner. A throw from either step leads to the same report-and-null path.
            ModeChecker.prepare(context, adUnitId, null, this.moduleData, this.loader).attach(banner);
        } catch (Throwable e) {
            // On success nothing is reported and callback is not called here.
            if (!fallback.isDone()) {
                fallback.markDone();
                AdControlStore.reportLoadResult(this.context, this.adUnitId, this.config.adKey, -1, this.moduleData, System.currentTimeMillis() - startTime, this.config);
                callback.onResult(null);
            }
        }
    }
}
