package com.bytedance.sdk.openadsdk;

import android.os.Bundle;

/**
 * Stand-in for the ad SDK's reward video ad: only the listener types the app's bridges wrap.
 */
public interface TTRewardVideoAd {
    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    interface RewardAdPlayAgainController {
        void getPlayAgainCondition(int nextPlayAgainCount, com.bytedance.sdk.openadsdk.l.yw.yw.yw.yw.yw callback);
    }
}
