// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no served registry has:
// only the members the app calls. Showing puts an "Ad" screen over the activity; its "Close" button ends the video,
// grants the reward and closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd {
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
        StubAds.overlay(activity, () -> {
            if (l != null) l.onAdVideoBarClick();
        }, () -> {
            if (l == null) return;
            l.onVideoComplete();
            l.onRewardArrived(true, 0, new Bundle());
            l.onAdClose();
        });
        if (l != null) l.onAdShow();
    }
}
