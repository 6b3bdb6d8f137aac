/*
 * Keeps the ad config text and its hash in volatile static fields, and hands out attachers that
 * start MoPub loads. A BannerAttacher wraps the banner's listener so that both it and the observer
 * hear each load or failure. An InterstitialAttacher only calls load.
 */
package app.ads.util;

import android.content.Context;

import adobserver.AdLoadObserver;
import app.ad.bean.ModuleDataItemBean;

import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

/**
 * Starts MoPub loads in the mode the ad config asks for, and keeps that config and its hash.
 */
public final class ModeChecker {
    /**
     * volatile, so a value written by setConfig on one thread is seen by readers on other threads
     * without locking.
     */
    public static volatile String config;
    public static volatile String configHash;

    public static void setConfig(String value) {
        config = value;
    }

    public static void setConfigHash(String value) {
        configHash = value;
    }

    public static BannerAttacher prepare(Context context, String adUnitId, Object keywords, ModuleDataItemBean bean, AdLoadObserver observer) {
        return new BannerAttacher(observer);
    }

    public static InterstitialAttacher forContext(Context context, ModuleDataItemBean bean) {
        return new InterstitialAttacher();
    }

    public static final class BannerAttacher {
        private final AdLoadObserver observer;

        BannerAttacher(AdLoadObserver observer) {
            this.observer = observer;
        }

        /**
         * Loads the banner; its outcome goes to the banner's own listener, then to the observer.
         */
        public void attach(MoPubView banner) {
            // Read before it is replaced, because setBannerAdListener overwrites it; it can be
            // null when no listener was set.
            final MoPubView.BannerAdListener own = banner.getBannerAdListener();
            banner.setBannerAdListener(new MoPubView.BannerAdListener() {
                @Override
                public void onBannerLoaded(MoPubView view) {
                    if (own != null) own.onBannerLoaded(view);
                    if (observer != null) observer.onAdLoaded(view);
                }

                @Override
                public void onBannerFailed(MoPubView view, String errorCode) {
                    if (own != null) own.onBannerFailed(view, errorCode);
                    if (observer != null) observer.onAdFailed(errorCode);
                }
            });
            // The load starts only after the wrapper is in place, so even a fast callback reaches
            // both listeners.
            banner.loadAd();
        }
    }

    public static final class InterstitialAttacher {
        public void attach(MoPubInterstitial interstitial) {
            interstitial.load();
        }
    }
}
