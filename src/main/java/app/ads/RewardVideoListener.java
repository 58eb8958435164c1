/*
 * Bridges the reward ad callbacks to WallpaperAdController.downloadAndApply, so the chosen
 * resource is downloaded and applied both when the reward flow succeeds and when it reports an
 * error; show and close do nothing.
 */
package app.ads;

import android.util.Log;

import ad.callback.AdListener;

public class RewardVideoListener implements AdListener {
    public final WallpaperAdController controller;

    public RewardVideoListener(WallpaperAdController controller) {
        this.controller = controller;
    }

    @Override
    public void success() {
        controller.downloadAndApply();
    }

    @Override
    public void show() {

    }

    @Override
    public void onError(int errCode, String errString) {
        Log.d("dev", "激励视频 error: " + errCode + " " + errString);
        controller.downloadAndApply();
    }

    @Override
    public void onClose() {

    }
}
