// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no served registry has:
// only the members the app calls. A splash shows "Ad" and a "Skip" button in the given container and closes itself
// after three seconds.
package com.bytedance.sdk.openadsdk;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.MediationManager;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private SplashAdListener listener;
    private boolean closed;
    private final MediationManager mediationManager;

    CSJSplashAd(String codeId) {
        mediationManager = new MediationManager(codeId);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    /**
     * Shows a grey "Ad" placeholder instead of a loaded creative as the SDK does, and closes
     * itself after a fixed three seconds with close type 3.
     */
    public void showSplashView(ViewGroup container) {
        FrameLayout screen = new FrameLayout(container.getContext());
        screen.addView(StubAds.adView(container.getContext(), () -> {
            if (listener != null) listener.onSplashAdClick(this);
        }), new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        Button skip = new Button(container.getContext());
        skip.setText("Skip");
        skip.setOnClickListener(v -> close(1));
        screen.addView(skip, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP | Gravity.END));
        container.addView(screen, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        if (listener != null) listener.onSplashAdShow(this);
        StubAds.MAIN.postDelayed(() -> close(3), 3000);
    }

    private void close(int closeType) {
        if (closed) return;
        closed = true;
        if (listener != null) listener.onSplashAdClose(this, closeType);
    }
}
