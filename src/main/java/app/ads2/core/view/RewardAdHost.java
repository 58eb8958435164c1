/*
 * Keeps the reward video of one screen and shows it on that screen's Activity. RewardVideoListener
 * calls show once the video is cached and destroy when it closes.
 */
package app.ads2.core.view;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Holds the reward video loaded for a screen until it is shown and closed.
 */
public class RewardAdHost {
    public final Context context;
    public TTRewardVideoAd rewardAd;

    public RewardAdHost(Context context) {
        this.context = context;
    }

    /** Shows ad on the host's screen; context must be an Activity. */
    public void show(TTRewardVideoAd ad, TTRewardVideoAd.RewardAdInteractionListener listener) {
        rewardAd = ad;
        // The listener is attached before showing, so it hears the ad from its first callback.
        ad.setRewardAdInteractionListener(listener);
        ad.showRewardVideoAd((Activity) context);
    }

    public void destroy() {
        rewardAd = null;
    }
}
