/*
 * A single object shared by the load callbacks and the play callbacks of one request, so each step
 * sees what the previous one stored.
 */
package app.ads2.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import ad.callback.AdListener;
import app.ads2.core.view.RewardAdHost;

/**
 * State of one interstitial or reward video request: where it is shown, who hears of it, and the
 * loaded ad.
 */
public class AdSlotHolder {
    public final Context context;
    public final AdListener listener;
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * RewardVideoListener uses this without a null check, so it must be set before a reward video
     * is requested.
     */
    public RewardAdHost rewardAdHost;
    /** Set once the reward video reports the reward as due. */
    public boolean rewardVerified;

    public AdSlotHolder(Context context, AdListener listener) {
        this.context = context;
        this.listener = listener;
    }
}
