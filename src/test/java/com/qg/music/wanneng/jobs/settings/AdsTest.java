/*
 * Runs the app's ad slots through AdSdk and the main screen, and checks what each slot answers
 * when the ad SDK serves nothing. startApp walks from the splash to the main screen, and the tests
 * then read slot answers from log lines or from an Answer's error code. The codes asserted are -5
 * for a slot the switch list lacks, -1 for a slot turned off remotely or locally, -2 while the SDK
 * is not started, -6 for a member, and the SDK's no-fill code otherwise. The switch list,
 * interAdSwitch and the started SDK persist within the sandbox, so tests set back what they
 * change.
 */
package com.qg.music.wanneng.jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qg.music.wanneng.AppTest;
import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.HomeSplashCustomActivity;
import com.qg.music.wanneng.bean.EB_BackToFront;
import com.svkj.lib_trackz.TrackManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import ad.callback.AdListener;
import ad.callback.AuthCallback;
import ad.sdk.AdSdk;
import app.ads2.core.AdUtils;
import com.svkj.lib_trackz.bean.SwitchBean;

/** Each ad slot is asked, no ad comes, and the flow goes on as its code does. */
public class AdsTest extends AppTest {
    /**
     * Substring search over all messages under one tag; an empty log for the tag gives false.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    /** What an AdLoader call answered. */
    static class Answer implements AdListener {
        /**
         * Holds the last error code received; it stays 0 if no error arrives.
         */
        int code;

        @Override public void success() { }
        @Override public void show() { }
        @Override public void onClose() { }
        /**
         * Only errors are recorded, and each one overwrites the previous code, so every call below
         * gets its own Answer.
         */
        @Override public void onError(int code, String msg) { this.code = code; }
    }

    /** Starts the app from its launcher: the ad step (slot switches, ad SDK), then the main screen. */
    private static MainActivity startApp() {
        HomeSplashCustomActivity splash = Robolectric.buildActivity(HomeSplashCustomActivity.class).setup().get();
        // Both conditions are needed. The log line proves the switches and SDK are ready, and the
        // pending intent proves the splash has handed off; without the second,
        // getNextStartedActivity below could return null.
        idleUntil("the main screen", () -> logged("ADSDK", "ad step finished") && shadowOf(splash).peekNextStartedActivity() != null);
        // Reuses the splash's started intent so the main screen gets the same extras it receives
        // on a real launch.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    @Test
    public void mainScreenAsksItsSlotsAndGoesOnWithoutAds() {
        MainActivity main = startApp();
        // cp3 for the first tab: the slot is on, the ad SDK is asked, no ad comes, the tab is shown.
        idleUntil("cp3 answer", () -> logged("jdoe", "error: " + TTAdSdk.NO_FILL));
        // Index 0 is the first tab's icon. It is selected even though the slot answered with no
        // fill, so the tab shows without the ad.
        assertTrue(main.imageViews.get(0).isSelected());

        // The Mine tab asks cp6 and its feed slot xxl1; the page is there without the ad.
        main.findViewById(R.id.ll_mine).performClick();
        idleUntil("xxl1 answer", () -> logged("zyz", "信息流 error: " + TTAdSdk.NO_FILL));
        // Index 3 is the Mine tab's icon, and its fragment is attached although the feed slot gave
        // nothing.
        assertTrue(main.imageViews.get(3).isSelected());
        assertTrue(main.mineFragment.isAdded());

        // Back to the front: cp1 is asked and the screen stays.
        EventBus.getDefault().post(new EB_BackToFront(1));
        idleUntil("cp1 answer", () -> logged("ADSDK", "code=" + TTAdSdk.NO_FILL));
        assertFalse(main.isFinishing());
        // Unlike type 1, type 3 asks no slot, and the screen is already finishing right after the
        // post.
        EventBus.getDefault().post(new EB_BackToFront(3));
        assertTrue(main.isFinishing());
    }

    @Test
    public void localRewardVideoGivesTheRewardWhenNoAdComes() {
        MainActivity main = startApp();
        // One idle lets the local music fragment bind its views before its header is read.
        shadowOf(Looper.getMainLooper()).idle();
        View header = main.localMusicFragment.binding.imageView;
        header.performClick();
        // The reward toast shows up alongside the no-fill log, so the reward is given on the error
        // path of the reward video.
        idleUntil("sp1 answer", () -> "已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(logged("zyz", "激励视频 error: " + TTAdSdk.NO_FILL));
    }

    /**
     * Builds one remote switch entry with a string value. With the list saved below, cp1 set to n
     * answers -1, while the slots given a kind name are on.
     */
    private static SwitchBean slot(String key, String value) {
        SwitchBean bean = new SwitchBean();
        bean.fieldKey = key;
        bean.fieldValue = value;
        return bean;
    }

    @Test
    public void slotSwitchesDecideWhetherAnAdIsAsked() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // A slot the remote switches don't know.
        Answer unknown = new Answer();
        // cp2 is absent from the switch list, so the call answers -5 without reaching the ad SDK.
        AdSdk.showSplash(a, "cp2", "x", unknown);
        assertEquals(-5, unknown.code);

        // Replacing the stored list keeps cp2 unknown and turns cp1 off while cp3 and sp1 stay on.
        AdUtils.saveSwitchList(a, Arrays.asList(slot("cp1", "n"), slot("cp3", "cp"), slot("sp1", "sp")));
        Answer off = new Answer();
        AdSdk.showSplash(a, "cp1", "x", off);
        assertEquals(-1, off.code);

        // Slot on: -2 while the ad SDK has not started (it stays started for the sandbox's later tests).
        Answer notReady = new Answer();
        AdSdk.showSplash(a, "cp3", "x", notReady);
        shadowOf(Looper.getMainLooper()).idle();
        // The expected code depends on whether an earlier test in the same sandbox already started
        // the SDK: if it is ready the no-fill code comes back, otherwise -2.
        assertEquals(TTAdSdk.isSdkReady() ? TTAdSdk.NO_FILL : -2, notReady.code);

        // Slot on, ads switched off locally.
        AdUtils.put(a, "interAdSwitch", false);
        // With interAdSwitch false, even a slot that is on remotely answers -1. The switch is put
        // back to true after the check so later tests see ads allowed.
        Answer localOff = new Answer();
        AdSdk.showSplash(a, "cp3", "x", localOff);
        assertEquals(-1, localOff.code);
        AdUtils.put(a, "interAdSwitch", true);
    }

    @Test
    public void aMemberGetsNoAdsAndOthersDo() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        AdUtils.saveSwitchList(a, Arrays.asList(slot("cp3", "cp"), slot("sp1", "sp"), slot("xxl1", "xxl")));
        Answer guest = new Answer();
        AdSdk.showSplash(a, "cp3", "x", guest);
        shadowOf(Looper.getMainLooper()).idle();
        // Before membership is set, cp3 answers like any guest slot, with -2 or the no-fill code.
        assertEquals(TTAdSdk.isSdkReady() ? TTAdSdk.NO_FILL : -2, guest.code);

        // The membership expires 86,400,000 ms, one day, after now, so it stays valid for the
        // whole test.
        TrackManager.getInstance().setMemberForTesting(System.currentTimeMillis() + 86_400_000L);
        try {
            final boolean[] fetched = {false};
            // fetchInfo loads the member state asynchronously. The flag lets idleUntil wait for
            // its success before any slot is asked.
            AdSdk.fetchInfo(a, new AuthCallback() {
                @Override public void error(String message) { }
                @Override public void success() { fetched[0] = true; }
            });
            idleUntil("member info", () -> fetched[0]);
            Answer cp = new Answer(), sp = new Answer(), xxl = new Answer();
            AdSdk.showSplash(a, "cp3", "x", cp);
            AdSdk.getInstance().loadRewardAd(a, "sp1", "x", sp);
            AdSdk.getInstance().showTouchAd(a, new android.widget.FrameLayout(a), "xxl1", "x", xxl);
            // All three ad kinds answer -6, so membership blocks splash, reward and feed slots
            // alike.
            assertEquals(-6, cp.code);
            assertEquals(-6, sp.code);
            assertEquals(-6, xxl.code);
        } finally {
            // Runs even if an assertion fails. It clears the membership and idles, so the
            // sandbox's later tests run as a guest.
            TrackManager.getInstance().delInfo(null);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
