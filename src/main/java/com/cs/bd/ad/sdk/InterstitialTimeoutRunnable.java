/*
 * Runs one interstitial load on the calling thread under a deadline. The thread gets its own
 * Looper, so the load and the timeout post to the same Handler. If the FallbackChecker started
 * with timeoutMillis fires, it reports result -2 with the elapsed time and calls back with null;
 * otherwise the loader's answer is passed on. Either outcome quits the Looper, which ends
 * Looper.loop() and lets run return.
 */
package com.cs.bd.ad.sdk;

import adcallback.AdCallbacks.ResultCallback;
import adcallback.AdCallbacks.TimeoutCallback;
import adcontrol.AdControlStore;
import adfallback.FallbackChecker;
import ad.request.AdRequestConfig;
import app.ad.bean.ModuleDataItemBean;
import adresult.AdLoadResult;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialTimeoutRunnable implements Runnable {
    public final AdLoader loader;
    public final AdRequestConfig adParams;
    public final Context context;
    public final String placementId;
    public final ModuleDataItemBean moduleData;
    public final ResultCallback callback;
    public final String[] adUnitIds;
    public final String adSourceName;
    /**
     * Deadline in milliseconds handed to FallbackChecker.check.
     */
    public final int timeoutMillis;


    public InterstitialTimeoutRunnable(AdLoader instance, int timeoutMillis, AdRequestConfig adParams, Context context, String placementId, ModuleDataItemBean moduleData, TimeoutCallback callback, String[] adUnitIds, String adSourceName) {
        this.loader = instance;
        this.timeoutMillis = timeoutMillis;

        this.adParams = adParams;
        this.context = context;
        this.placementId = placementId;
        this.moduleData = moduleData;
        this.callback = callback;
        this.adUnitIds = adUnitIds;

        this.adSourceName = adSourceName;
    }

    public final void run() {
        // Looper.prepare throws RuntimeException when the thread already has a Looper. Catching it
        // lets the thread carry on with the Looper it already has.
        try {
            Looper.prepare();
        } catch (Exception e) {
            e.getMessage();
        }

        // Bound to this thread's Looper, so anything posted through it runs inside the loop() call
        // below.
        Handler handler = new Handler(Looper.myLooper());
        FallbackChecker checker = new FallbackChecker();
        long startTime = System.currentTimeMillis();
        checker.check(this.timeoutMillis, new FallbackChecker.Callback() {

            @Override
            public final void onDone() {
                // The Looper that is quit comes from the checker's own handler field. A null or
                // non-Handler value skips the quit.
                Object o = null;
                if (checker != null) {
                    o = checker.handler;
                }
                // -2 sets this timeout report apart from the -1 failures that
                // InterstitialLoadRunnable reports.
                AdControlStore.reportLoadResult(context, placementId, adParams.adKey, -2,
                        moduleData, System.currentTimeMillis() - startTime, adParams);
                if (o instanceof Handler) {
                    try {
                        ((Handler) o).getLooper().quit();
                    } catch (Exception e) {
                    }
                }
                callback.onResult(null);
            }
        }, handler);

        // The load must start before loop(), which blocks until the Looper quits.
        // The loader's placement slot gets placementId, the id the timeout report above uses.
        // Its answer quits the Looper too, so the thread ends whichever comes first.
        AdLoader.loadAdWithHandler(this.context, this.adParams, this.adUnitIds, -1, this.moduleData, new AdLoadResult(0), this.placementId, handler, checker, result -> {
            handler.getLooper().quit();
            callback.onResult(result);
        });

        try {
            // Blocks this thread and handles posted messages until one of the two quit calls ends
            // the loop. Exceptions from the loop are swallowed, so run returns normally.
            Looper.loop();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
