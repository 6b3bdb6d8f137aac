// Stand-in for the MoPub ad SDK (com.mopub), which no served registry has: only the members the app
// calls. A banner is an "Ad" view; loadAd answers on the main thread through the listener,
// failing while the system property stub.mopub.fail is "true".
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class MoPubView extends TextView {
    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);
        void onBannerFailed(MoPubView banner, String errorCode);
    }

    private String adUnitId;
    private BannerAdListener listener;

    public MoPubView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }

    /**
     * Keywords are ignored here, unlike MoPub, which sends them with each request.
     */
    public void setKeywords(String keywords) {}

    public void setBannerAdListener(BannerAdListener listener) { this.listener = listener; }

    public BannerAdListener getBannerAdListener() { return listener; }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if ("true".equals(System.getProperty("stub.mopub.fail")) || adUnitId == null) {
                listener.onBannerFailed(this, "NETWORK_NO_FILL");
            } else {
                setText("Ad");
                listener.onBannerLoaded(this);
            }
        });
    }
}
