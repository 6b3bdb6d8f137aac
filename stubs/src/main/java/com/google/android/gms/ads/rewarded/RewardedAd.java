// Stand-in for Google Mobile Ads (AdMob), which no served registry here has: only the members the
// app calls. A load answers on the main thread; it fails while stub.admob.fail is "true".
package com.google.android.gms.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class RewardedAd {
    private RewardedAd() {
    }

    /**
     * The ad unit id and request are ignored here, unlike the real SDK, which loads from the
     * network.
     */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if ("true".equals(System.getProperty("stub.admob.fail"))) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                callback.onAdLoaded(new RewardedAd());
            }
        });
    }
}
