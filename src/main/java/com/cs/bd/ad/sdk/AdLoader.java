/*
 * Loads ads by walking an array of ad unit ids. loadAd hands straight to loadAds. loadAds tries
 * the unit at the current index and, when that unit yields no ad or is not allowed, calls itself
 * with the next index through the next runnable. The first unit that fills is stored in the shared
 * AdLoadResult, and the callback gets that result. loadAdWithHandler runs the same chain on a
 * handler's thread and passes the outcome through a FallbackChecker.
 */
package com.cs.bd.ad.sdk;

import android.content.Context;
import android.os.Handler;

import java.util.Collections;

import ad.request.AdRequestConfig;
import adcallback.AdCallbacks;
import adfallback.FallbackChecker;
import adobserver.BannerLoadObserver;
import adresult.AdLoadResult;
import adtimeout.TimeoutGuard;
import app.ad.bean.ModuleDataItemBean;

/**
 * Loads a list of ad unit ids in order until one fills: banners through MoPub, reward ads through
 * AdMob, other full-screen ads through MoPub interstitials. The callback gets the result with the
 * loaded ad, or null when no unit filled (an index below 0 starts at the first unit).
 */
public class AdLoader {

    public static class Base {
        public Base() {
        }
    }

    /**
     * This entry point takes a ResultCallback and only forwards to loadAds with the same
     * arguments.
     */
    public static void loadAd(Context context, String[] adUnitIds, int index, ModuleDataItemBean bean, AdLoadResult result,
                              String placementId, AdRequestConfig request, AdCallbacks.ResultCallback callback) {
        loadAds(context, adUnitIds, index, bean, result, placementId, request, callback);
    }

    public static void loadAds(final Context context, final String[] adUnitIds, int index, final ModuleDataItemBean bean,
                               final AdLoadResult result, final String placementId, final AdRequestConfig request,
                               final AdCallbacks.Callback callback) {
        // Any negative index is clamped to 0. For example, index -3 with ids [a, b] tries a first.
        final int i = Math.max(index, 0);
        // A null id array, or an index past the last unit, ends the chain by reporting null.
        if (adUnitIds == null || i >= adUnitIds.length) {
            callback.onResult(null);
            return;
        }
        final String unitId = adUnitIds[i];
        // Each step captures the same result, request and callback. So with ids [a, b, c], where a
        // and b come back empty, c is tried third and its ad is the one reported.
        final Runnable next = () -> loadAds(context, adUnitIds, i + 1, bean, result, placementId, request, callback);
        // A null ad moves on to the next unit. A non-null ad is added to result under this unit
        // id, and the whole result is reported, which stops the chain.
        final AdCallbacks.LoadCallback onAd = ad -> {
            if (ad == null) {
                next.run();
            } else {
                result.addAds(unitId, Collections.singletonList(ad));
                callback.onResult(result);
            }
        };
        // A config that rejects this bean skips the unit without loading it. A null config lets
        // every unit be attempted.
        if (request != null && !request.isAllowed(bean)) {
            next.run();
        } else if (ModuleDataItemBean.isBanner(bean)) {
            // This task is given onAd directly. Its observer also funnels both outcomes into onAd,
            // with failure passed as null.
            new BannerLoadTask(request, context, bean, new TimeoutGuard(), unitId, System.currentTimeMillis(), onAd,
                    new BannerLoadObserver() {
                        @Override
                        public void onAdLoaded(Object ad) {
                            onAd.onResult(ad);
                        }

                        @Override
                        public void onAdFailed(String error) {
                            onAd.onResult(null);
                        }
                    }).run();
        } else if (bean != null && bean.adType == 12) {
            // Beans whose adType is 12 go to the reward loader.
            new RewardedAdLoader(unitId, request, onAd, context).run();
        } else {
            // Every other bean, including a null bean that is not a banner, takes this last
            // branch, with a new FallbackChecker for each attempt.
            new InterstitialLoadRunnable(context, null, bean, unitId, request, System.currentTimeMillis(), onAd, new FallbackChecker()).run();
        }
    }

    /**
     * Loads on the handler's thread; only the first outcome passes the checker (a timeout may
     * already have taken it).
     */
    public static void loadAdWithHandler(final Context context, final AdRequestConfig request, final String[] adUnitIds, final int index,
                                         final ModuleDataItemBean bean, final AdLoadResult result, final String placementId, Handler handler,
                                         final FallbackChecker checker, final AdCallbacks.ResultCallback callback) {
        // The index is passed through unchanged, so the chain starts where the caller says. The
        // wrapping callback reads and then sets the shared checker before forwarding. A later
        // outcome on the same checker is therefore dropped.
        handler.post(() -> loadAd(context, adUnitIds, index, bean, result, placementId, request, r -> {
            if (!checker.isFinished()) {
                checker.markFinished();
                callback.onResult(r);
            }
        }));
    }
}
