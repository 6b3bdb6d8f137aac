// Stand-in for Huawei HMS ads (com.huawei.hms.ads), which no served registry here has: only the
// member the app uses.
package com.huawei.hms.ads.nativead;

public class NativeAd {
    public interface NativeAdLoadedListener {
        default void onNativeAdLoaded(NativeAd ad) {}
    }
}
