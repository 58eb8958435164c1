/*
 * Serves as both the load listener and the play listener of one interstitial, writing into its
 * AdSlotHolder. Loading only stores the ad. The cached callback shows it at once on the holder's
 * Activity. Closing clears it and reports onClose, then success.
 */
package app.ads2.core;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Loads and shows an interstitial (full-screen video) for the holder. A load error goes to
 * onError; the cached ad is shown at once, and closing it counts as success.
 */
public class FullScreenAdListener implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final AdSlotHolder holder;

    public FullScreenAdListener(AdSlotHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(int code, String message) {
        Log.e("ADSDK", "插屏广告 error: " + code + " " + message);
        if (holder.listener != null) holder.listener.onError(code, message);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // Only kept here; showing waits for the cached callback below.
        holder.fullScreenAd = ad;
    }

    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        holder.fullScreenAd = ad;
        // The listener is attached before showing so onAdShow and onAdClose reach this object.
        // holder.context must be an Activity.
        ad.setFullScreenVideoAdInteractionListener(this);
        ad.showFullScreenVideoAd((Activity) holder.context);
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
        holder.fullScreenAd = null;
        if (holder.listener != null) {
            holder.listener.onClose();
            holder.listener.success();
        }
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onSkippedVideo() {
    }
}
