/*
 * Stand-in for the Pangle (CSJ) ad SDK's TTRewardVideoAd: a loaded reward video ad. No ad is
 * served here, so no instance is ever handed to the app.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public interface TTRewardVideoAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        /** The reward is due once the video has played long enough; isRewardValid tells if it is. */
        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }
}
