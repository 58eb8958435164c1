/*
 * Acts as load listener and play listener of one reward video, sharing state through its
 * AdSlotHolder. The holder's RewardAdHost must be set before loading, since every step uses it.
 * onRewardArrived records whether the reward is valid. On close the host is cleared, and listener
 * hears onClose, then success only when that flag is true.
 */
package app.ads2.core;

import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Loads and shows a reward video for the holder. A load error goes to onError; the cached ad is
 * shown through the holder's RewardAdHost. Closing it reports onClose, and success only when the
 * reward was due.
 */
public class RewardVideoListener implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {
    public final AdSlotHolder holder;

    public RewardVideoListener(AdSlotHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(int code, String message) {
        Log.e("ADSDK", "激励视频 error: " + code + " " + message);
        if (holder.listener != null) holder.listener.onError(code, message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        holder.rewardAdHost.rewardAd = ad;
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        // The host attaches this object as the interaction listener before showing, so the
        // callbacks below hear the playback.
        holder.rewardAdHost.show(ad, this);
    }

    @Override
    public void onAdShow() {
        if (holder.listener != null) holder.listener.show();
    }

    @Override
    public void onAdVideoBarClick() {
    }

    @Override
    public void onAdClose() {
        holder.rewardAdHost.destroy();
        if (holder.listener != null) {
            holder.listener.onClose();
            if (holder.rewardVerified) holder.listener.success();
        }
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError() {
        // Only logged. listener is not told, and success still depends on the reward flag at
        // close.
        Log.e("ADSDK", "激励视频播放出错");
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        // Each call overwrites the flag, so the last answer before close decides success.
        holder.rewardVerified = isRewardValid;
    }
}
