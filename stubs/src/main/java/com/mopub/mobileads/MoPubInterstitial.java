// Stand-in for the MoPub ad SDK (com.mopub), which no served registry has: only the members the app
// calls. load answers on the main thread through the listener (failing while stub.mopub.fail
// is "true").
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);
        void onInterstitialFailed(MoPubInterstitial interstitial, String errorCode);
    }

    private final String adUnitId;
    private InterstitialAdListener listener;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Keywords are dropped here; the real SDK sends them with the ad request.
     */
    public void setKeywords(String keywords) {}

    public void setInterstitialAdListener(InterstitialAdListener listener) { this.listener = listener; }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if ("true".equals(System.getProperty("stub.mopub.fail")) || adUnitId == null) {
                listener.onInterstitialFailed(this, "NETWORK_NO_FILL");
            } else {
                listener.onInterstitialLoaded(this);
            }
        });
    }
}
