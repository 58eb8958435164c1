/*
 * Drives the app-start ad chain and the wallpaper pages' ad controllers under Robolectric, and
 * checks where each one ends when no ad is served. Progress is detected by scanning captured log
 * lines with logged. Asynchronous work is advanced either by idling the main looper or by the
 * inherited idleUntil polling helper. The stored switches are written with AdUtils.put before each
 * AppRiskCallback call, so every callback runs against the values set just before it.
 */
package com.qg.music.wanneng.jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qg.music.wanneng.AppTest;
import com.qg.music.wanneng.MyApplication;
import com.qg.music.wanneng.activity.HomeSplashCustomActivity;
import com.qg.music.wanneng.bean.MyAppServerConfigInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import ad.exit.AppExitCallback;
import app.ads.DrawAdLoader;
import app.ads.WallpaperAdController;
import app.ads2.AppRiskCallback;
import app.ads2.core.AdUtils;
import app.callbacks.ResultCallback;
import app.util.AppPrefs;

/** The wallpaper pages' interstitial and draw-feed ads, and the ad start chain. */
public class AdInitTest extends AppTest {

    /**
     * Matches on a substring of each message logged under the tag, so a line with extra detail
     * still counts. It returns false when the tag has no entries at all.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    @Test
    public void appStartRunsTheAdStartAndEndsTheAdStep() {
        Robolectric.buildActivity(HomeSplashCustomActivity.class).setup();
        // The splash runs the ad step asynchronously. The values checked below are only stored
        // once the step has finished, so the test polls for its closing log line first.
        idleUntil("ad step", () -> logged("ADSDK", "ad step finished"));
        MyApplication app = MyApplication.getInstance();
        // The slot switches and the app's values are stored; the ad SDK is started.
        assertFalse(AdUtils.getSwitchList(app).isEmpty());
        assertEquals(app.getPackageName(), AdUtils.getValue(app, "packageName", ""));
        assertEquals("vivo", AdUtils.getValue(app, "flavor", ""));
        assertTrue(TTAdSdk.isSdkReady());
    }

    @Test
    public void adsOffLeaveTheAdSdkUnstartedUnlessTheRiskSwitchIsSet() {
        MyApplication app = MyApplication.getInstance();
        // With the local ad switch off, a successful risk answer must leave the ad step unstarted,
        // which is why the closing log line is still absent below.
        AdUtils.put(app, "adSwitch", false);
        new AppRiskCallback(app, new AppExitCallback(app)).success();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(logged("ADSDK", "ad step finished"));

        // riskSplashStatus set to 1 makes the error path start the ad step even though adSwitch is
        // still false, so the closing line now appears.
        AdUtils.put(app, "riskSplashStatus", 1);
        new AppRiskCallback(app, new AppExitCallback(app)).error("no user");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("ADSDK", "ad step finished"));
    }

    @Test
    public void wallpaperPageAdsEndInTheirErrorPaths() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous callback raise a count the test reads later,
        // because captured locals must be effectively final.
        final int[] errors = {0};
        ResultCallback counter = new ResultCallback() {
            @Override public void error() { errors[0]++; }
            @Override public void success() { }
        };
        // The server config has not allowed the interstitial.
        WallpaperAdController ctrl = new WallpaperAdController(a);
        // The listener field is set before showInsertAd so the config gate's error reaches the
        // counter.
        ctrl.listener = counter;
        ctrl.showInsertAd();
        assertEquals(1, errors[0]);

        // Allowed and the SDK started: the request is made and no ad comes.
        MyAppServerConfigInfo config = new MyAppServerConfigInfo();
        config.setInsertScreenAd("1");
        AppPrefs.saveAppConfig(a, config);
        // Starts the SDK with an empty string and a null callback. The looper idle lets its start
        // finish before the second controller is built.
        AdUtils.initAdSdk(a.getApplication(), "", null);
        shadowOf(Looper.getMainLooper()).idle();
        WallpaperAdController allowed = new WallpaperAdController(a);
        allowed.listener = counter;
        allowed.showInsertAd();
        shadowOf(Looper.getMainLooper()).idle();
        // The second error comes from the request that got no ad, not from the gate, which the
        // first controller already counted.
        assertEquals(2, errors[0]);

        FrameLayout container = new FrameLayout(a);
        new DrawAdLoader(a).loadDrawAd(container, "draw");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("DrawAD", "load draw ad error"));
        // A failed draw load adds no view, so the container keeps zero children.
        assertEquals(0, container.getChildCount());
    }
}
