/*
 * Starts a MoPub interstitial load for one ad unit. The load needs an Activity, taken from the
 * context or else from the wrapper. When there is no Activity, the interstitial cannot be built,
 * or ModeChecker fails to attach it, run reports result -1 with the elapsed time through
 * AdControlStore and calls back with null. Each of these failure paths reports only while the
 * shared FallbackChecker is not yet finished. On success nothing is reported here, and the outcome
 * is left to the InterstitialListener set on the interstitial.
 */
package com.cs.bd.ad.sdk;

import adcallback.AdCallbacks.LoadCallback;
import adcallback.AdCallbacks.ResultCallback;
import adcontrol.AdControlStore;
import adfallback.FallbackChecker;
import ad.request.AdRequestConfig;
import app.ad.bean.ModuleDataItemBean;
import app.ads.util.ModeChecker;

import android.app.Activity;
import android.content.Context;

import com.cs.bd.commerce.util.PrefsUtil;
import com.mopub.mobileads.MoPubInterstitial;

public final class InterstitialLoadRunnable implements Runnable {
    public final Context context;
    public final AdRequestConfig adParams;
    public final ResultCallback callback;
    public final String adUnitId;
    public final ModuleDataItemBean moduleData;
    public final ActivityContextWrapper activityProvider;
    /**
     * Each report subtracts this from System.currentTimeMillis(), so it must be on the same clock.
     * For example, a start at 1000 and a failure at 1350 report 350 ms.
     */
    public final long startTime;
    /**
     * Other code that can end the same load shares this checker. Checking isFinished before
     * markFinished keeps a result from being reported twice.
     */
    public final FallbackChecker fallbackChecker;

    public InterstitialLoadRunnable(Context context, ActivityContextWrapper activityProvider, ModuleDataItemBean moduleData, String adUnitId, AdRequestConfig adParams, long startTime, LoadCallback callback, FallbackChecker fallbackChecker) {
        this.context = context;
        this.activityProvider = activityProvider;
        this.moduleData = moduleData;
        this.adUnitId = adUnitId;
        this.adParams = adParams;
        this.startTime = startTime;
        this.callback = callback;
        this.fallbackChecker = fallbackChecker;
    }

    public final void run() {
        Activity currentActivity = null;
        // An Activity context is preferred. The wrapper is asked only when the context is not an
        // Activity, and either source may still give null.
        if (this.context instanceof Activity) {
            currentActivity = (Activity) this.context;
        }
        if (currentActivity == null && this.activityProvider != null) {
            currentActivity = this.activityProvider.getActivity();
        }
        if (currentActivity == null) {
            // getClass() throws NullPointerException when moduleData is null, before anything is
            // reported.
            moduleData.getClass();
            // Guarded like the other failures, so a later timeout cannot report a second time.
            if (!fallbackChecker.isFinished()) {
                fallbackChecker.markFinished();
                AdControlStore.reportLoadResult(this.context, this.adUnitId, adParams.adKey, -1, this.moduleData, System.currentTimeMillis() - startTime, this.adParams);
                callback.onResult(null);
            }
            return;
        }

        // Throws NullPointerException when adParams is null, before any interstitial is created.
        adParams.getClass();
        MoPubInterstitial mopubIns = null;
        // A constructor failure is caught rather than thrown onward, so it reaches the null check
        // below and is reported as a -1 result.
        try {
            mopubIns = new MoPubInterstitial(currentActivity, this.adUnitId);
        } catch (Throwable e) {
            moduleData.getClass();
        }

        if (mopubIns == null) {
            moduleData.getClass();
            if (!fallbackChecker.isFinished()) {
                fallbackChecker.markFinished();
                AdControlStore.reportLoadResult(this.context, this.adUnitId, adParams.adKey, -1, this.moduleData, System.currentTimeMillis() - startTime, this.adParams);
                callback.onResult(null);
            }
            return;
        }

        mopubIns.setKeywords(null);
        mopubIns.setInterstitialAdListener(new InterstitialListener());

        try {
            // Any Throwable from forContext or attach is reported the same way as the failures
            // above. When attach succeeds, nothing more happens in this method.
            ModeChecker.forContext(this.context, this.moduleData).attach(mopubIns);
        } catch (Throwable e) {
            if (PrefsUtil.isDebugEnabled()) {
                moduleData.getClass();
            }
            if (!fallbackChecker.isFinished()) {
                fallbackChecker.markFinished();
                AdControlStore.reportLoadResult(this.context, this.adUnitId, adParams.adKey, -1, this.moduleData, System.currentTimeMillis() - startTime, this.adParams);
                callback.onResult(null);
            }
        }
    }
}
