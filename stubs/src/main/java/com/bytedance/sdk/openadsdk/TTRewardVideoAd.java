// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no served registry has:
// only the members the app calls. Showing puts an "Ad" screen over the activity; the video completes and grants the
// reward after VIDEO_MILLIS; its "Close" button closes it, as skipped (no reward) before then.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
    public static final long VIDEO_MILLIS = 3000;
    private final com.bytedance.sdk.openadsdk.mediation.MediationManager mediationManager;

    public TTRewardVideoAd() { this(null); }

    TTRewardVideoAd(String codeId) {
        mediationManager = new com.bytedance.sdk.openadsdk.mediation.MediationManager(codeId);
    }

    public com.bytedance.sdk.openadsdk.mediation.MediationManager getMediationManager() {
        return mediationManager;
    }

    public interface RewardAdInteractionListener {
        @Deprecated
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extras);
        void onAdShow();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
        void onVideoError();
        void onAdVideoBarClick();
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        Handler main = new Handler(Looper.getMainLooper());
        boolean[] complete = {false};
        Runnable video = () -> {
            complete[0] = true;
            if (l == null) return;
            l.onVideoComplete();
            l.onRewardArrived(true, 0, new Bundle());
        };
        main.postDelayed(video, VIDEO_MILLIS);
        StubAds.overlay(activity, () -> {
            if (l != null) l.onAdVideoBarClick();
        }, () -> {
            main.removeCallbacks(video);
            if (l == null) return;
            if (!complete[0]) l.onSkippedVideo();
            l.onAdClose();
        });
        if (l != null) l.onAdShow();
    }
}
