// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no served registry has:
// only the members the app calls. Each load answers on the main thread through the given listener; a loaded
// splash fails to render while the system property stub.pangle.renderFail is "true".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        @Deprecated
        void onRewardVideoCached();
        void onRewardVideoCached(TTRewardVideoAd ad);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashRenderSuccess(CSJSplashAd ad);
        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
        void onSplashLoadSuccess(CSJSplashAd ad);
        void onSplashLoadFail(CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        @Deprecated
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);
        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);
        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    private static final String NO_AD = "no ad (stand-in set to fail)";
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        StubAds.MAIN.post(() -> {
            if (StubAds.failing()) {
                listener.onError(StubAds.NO_AD, NO_AD);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            ads.add(new TTNativeExpressAd(context, slot.codeId));
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        StubAds.MAIN.post(() -> {
            if (StubAds.failing()) {
                listener.onError(StubAds.NO_AD, NO_AD);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(slot.codeId);
            // Both callbacks fire at once in the same post, and the deprecated no-argument
            // onRewardVideoCached is never called, while the SDK signals caching only after the
            // video is downloaded.
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }

    /**
     * The timeout argument is ignored, so a splash load here never fails for time, unlike the SDK,
     * which reports a load that outlasts it as failed.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        StubAds.MAIN.post(() -> {
            if (StubAds.failing()) {
                listener.onSplashLoadFail(new CSJAdError(StubAds.NO_AD, NO_AD));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(slot.codeId);
            listener.onSplashLoadSuccess(ad);
            if ("true".equals(System.getProperty("stub.pangle.renderFail"))) {
                listener.onSplashRenderFail(ad, new CSJAdError(StubAds.NO_AD, "render failed"));
            } else {
                listener.onSplashRenderSuccess(ad);
            }
        });
    }
}
