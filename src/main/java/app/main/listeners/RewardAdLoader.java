/*
 * Function0 used as a dialog close action. Each invoke requests a reward ad for slot sp1 with a
 * new RewardVideoListener wrapping a new WallpaperAdController.
 */
package app.main.listeners;

import com.qg.music.wanneng.MainActivity;

import ad.sdk.AdSdk;
import app.ads.RewardVideoListener;
import app.ads.WallpaperAdController;
import kotlin.jvm.functions.Function0;

public class RewardAdLoader implements Function0 {

    public final MainActivity activity;

    public RewardAdLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        WallpaperAdController wallpaperAdController =
                new WallpaperAdController(activity);
        RewardVideoListener rewardVideoListener = new RewardVideoListener(wallpaperAdController);

        AdSdk.getInstance().loadRewardAd(activity, "sp1",
                "首页观看激励视频", rewardVideoListener);
        // The return value carries nothing; the work is the ad request.
        return null;
    }
}
