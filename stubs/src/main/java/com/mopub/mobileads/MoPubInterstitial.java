// Stand-in for the MoPub ad SDK (com.mopub), which no served registry has: only the members the app
// calls. load answers on the main thread through the listener (failing while stub.mopub.fail
// is "true"); show puts an "Ad" screen over the activity.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);
        void onInterstitialFailed(MoPubInterstitial interstitial, String errorCode);
    }

    private final Activity activity;
    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setKeywords(String keywords) {}

    public void setInterstitialAdListener(InterstitialAdListener listener) { this.listener = listener; }

    public InterstitialAdListener getInterstitialAdListener() { return listener; }

    public boolean isReady() { return ready; }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if ("true".equals(System.getProperty("stub.mopub.fail")) || adUnitId == null) {
                listener.onInterstitialFailed(this, "NETWORK_NO_FILL");
            } else {
                ready = true;
                listener.onInterstitialLoaded(this);
            }
        });
    }

    public boolean show() {
        if (!ready) return false;
        TextView view = new TextView(activity);
        view.setText("Ad");
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        return true;
    }
}
