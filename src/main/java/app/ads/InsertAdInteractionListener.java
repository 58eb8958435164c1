/*
 * Relays full-screen video ad events back to a WallpaperAdController. Showing the ad and clicking
 * its bar report the ad's shown eCPM through AppUtils2.reportEcpm, and closing it calls the
 * controller's ResultCallback success. It reads controller.fullScreenAd, which showInsertAd stores
 * before attaching this listener.
 */
package app.ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.util.AppUtils2;

public class InsertAdInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final WallpaperAdController controller;

    public InsertAdInteractionListener(WallpaperAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdShow() {
        // Skipped when the ad has no mediation manager; the last argument is 0 for a show and 1
        // for a bar click.
        if (controller.fullScreenAd.getMediationManager() != null) {
            AppUtils2.reportEcpm(null, controller.fullScreenAd.getMediationManager().getShowEcpm(), 4, 0);
        }
    }

    @Override
    public void onAdVideoBarClick() {
        if (controller.fullScreenAd.getMediationManager() != null) {
            AppUtils2.reportEcpm(null, controller.fullScreenAd.getMediationManager().getShowEcpm(), 4, 1);
        }
    }

    @Override
    public void onAdClose() {
        ((Activity) controller.context).getLocalClassName();
        // With no callback set, closing the ad has no further effect.
        if (controller.listener != null) {
            controller.listener.success();
        }
    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onSkippedVideo() {

    }
}
