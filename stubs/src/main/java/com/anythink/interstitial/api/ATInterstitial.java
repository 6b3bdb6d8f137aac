// Stand-in for the TopOn ad SDK (com.anythink), which no served registry has: only the members the
// app calls. Showing puts an "Ad" screen with a "Close" button over the activity.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StubAds;

import java.util.Map;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) { this.listener = listener; }

    /**
     * Extras are dropped here; the TopOn SDK passes them on to the ad request.
     */
    public void setLocalExtra(Map<String, ?> extra) {}

    public void load() {
        StubAds.MAIN.post(() -> {
            if (StubAds.failing()) {
                listener.onInterstitialAdLoadFail(StubAds.noFill());
                return;
            }
            ready = true;
            listener.onInterstitialAdLoaded();
        });
    }

    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(ready); }

    public void show(Activity activity) {
        ready = false;
        ATAdInfo info = StubAds.shownInfo(placementId);
        StubAds.show(activity, null, "Close", () -> listener.onInterstitialAdClicked(info),
                () -> listener.onInterstitialAdClose(info));
        listener.onInterstitialAdShow(info);
    }
}
