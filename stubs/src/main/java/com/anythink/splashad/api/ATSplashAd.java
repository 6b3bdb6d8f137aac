// Stand-in for the TopOn ad SDK (com.anythink), which no served registry has: only the members the
// app calls. A splash shows "Ad" and a "Skip" button in the container and dismisses itself after
// three seconds.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StubAds;

import java.util.Map;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean ready;
    private boolean dismissed;

    /**
     * fetchTimeout is ignored here, so no load times out, unlike the TopOn SDK.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, ?> extra) {}

    public void loadAd() {
        StubAds.MAIN.post(() -> {
            if (StubAds.failing()) {
                listener.onNoAdError(StubAds.noFill());
                return;
            }
            ready = true;
            listener.onAdLoaded(false);
        });
    }

    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(ready); }

    public void show(Activity activity, ViewGroup container) {
        ready = false;
        ATAdInfo info = StubAds.shownInfo(placementId);
        Runnable dismiss = () -> {
            if (dismissed) return;
            dismissed = true;
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        };
        StubAds.show(activity, container, "Skip", () -> listener.onAdClick(info), dismiss);
        listener.onAdShow(info);
        StubAds.MAIN.postDelayed(dismiss, 3000);
    }
}
