/*
 * Starts the home splash and the preview splash by intent, runs the main looper, and checks
 * whether each one finishes and which activity it starts. The home splash's path depends on the
 * agree flag, written to preferences before the activity is built, and on the launcherType extra.
 */
package com.qg.music.wanneng.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.HomeSplashActivity;
import com.qg.music.wanneng.activity.LoginByWxActivity;
import com.qg.music.wanneng.activity.PreviewSplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import app.util.AppPrefs;

/** The other splash screens, started by intent. */
public class SplashScreensTest extends FreshInstallTestBase {

    /**
     * commit writes the flag synchronously, so it is in place before the activity reads it during
     * setup.
     */
    static void agree(boolean agree) {
        RuntimeEnvironment.getApplication().getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE)
                .edit().putBoolean("agree", agree).commit();
    }

    @Test
    public void homeSplashLoadsTheConfigLogsInRunsItsBarAndOpensTheMainScreen() {
        agree(true);
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        // When the splash finishes it has saved a token, filled its bar to 100 and started exactly
        // one activity, the main screen.
        idleUntil("main screen", splash::isFinishing);
        assertFalse(AppPrefs.getToken(splash).isEmpty());
        assertEquals(100, splash.progressBar.getProgress());
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backDuringTheHomeSplashBarOpensNothingAfterwards() {
        agree(true);
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        // Back is pressed once the bar has started. Five more seconds of looper time would let any
        // pending start fire, yet nothing is started.
        idleUntil("the bar", () -> splash.progressBar.getProgress() > 0);
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void homeSplashWaitsForTheAgreementAndAReturnWithoutAdsOpensNothing() {
        agree(false);
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        // Without agreement the splash waits: five seconds of looper time leave it open with
        // nothing started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // a return to the front (launcherType 1) with no splash ad to show just closes
        Intent back = new Intent(RuntimeEnvironment.getApplication(), HomeSplashActivity.class).putExtra("launcherType", 1);
        HomeSplashActivity again = Robolectric.buildActivity(HomeSplashActivity.class, back).setup().get();
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void previewSplashLoopsItsVideoAndGoOpensMainThenWeChatLogin() {
        PreviewSplashActivity splash = Robolectric.buildActivity(PreviewSplashActivity.class).setup().get();
        // The video uri must end in the raw resource id of wallpaper.
        assertTrue(shadowOf(splash.videoView).getVideoURIString().endsWith("/" + R.raw.wallpaper));
        splash.img_go.performClick();
        // the latest start comes first: login above the main screen
        Intent login = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginByWxActivity.class.getName(), login.getComponent().getClassName());
        // The login intent must carry isFromSplash set to true.
        assertTrue(login.getBooleanExtra("isFromSplash", false));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
