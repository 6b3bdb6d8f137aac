// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no served registry has:
// only the members the app calls. The express view is an "Ad" view that reports render and show once rendered
// (render()) and attached.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    private final com.bytedance.sdk.openadsdk.mediation.MediationManager mediationManager;

    public com.bytedance.sdk.openadsdk.mediation.MediationManager getMediationManager() {
        return mediationManager;
    }

    public interface AdInteractionListener {
        void onAdDismiss();
        void onAdShow(View view, int type);
        void onAdClicked(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    private View view;
    private AdInteractionListener listener;

    public TTNativeExpressAd() {
        mediationManager = new com.bytedance.sdk.openadsdk.mediation.MediationManager();
    }

    TTNativeExpressAd(Context context, String codeId) {
        mediationManager = new com.bytedance.sdk.openadsdk.mediation.MediationManager(codeId);
        view = StubAds.adView(context, () -> {
            if (listener != null) listener.onAdClicked(view, 1);
        });
    }

    /**
     * Render success and show are reported only once the view is attached, while the SDK renders
     * an unattached view so the app can add it in onRenderSuccess.
     */
    public void render() {
        if (view == null) return;
        StubAds.whenAttached(view, () -> {
            if (listener == null || view == null) return;
            listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
            listener.onAdShow(view, 1);
        });
    }

    public View getExpressAdView() { return view; }

    public void setExpressInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {}

    public void destroy() { view = null; }
}
