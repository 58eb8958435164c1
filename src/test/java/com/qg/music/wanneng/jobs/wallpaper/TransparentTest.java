/*
 * Tests the transparent-wallpaper flow from WallpaperDetailsActivity. Clicking user_head on the
 * first page must start FloatWindowService and TransparentSettingActivity when overlay permission
 * is granted, and otherwise send the user to the overlay settings. Robolectric only records
 * started services and activities, so the test builds both itself from the recorded intents. It
 * then checks the service's layout alpha as the seek bar moves and after back is pressed.
 */
package com.qg.music.wanneng.jobs.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.TransparentSettingActivity;
import com.qg.music.wanneng.activity.WallpaperDetailsActivity;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.service.FloatWindowService;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The transparent wallpaper — a float window over every app, tuned by TransparentSettingActivity. */
public class TransparentTest extends WallpaperTestBase {

    /**
     * Opens WallpaperDetailsActivity on the first image batch with the same extras as pager(). It
     * idles once so the ViewPager2 lays out its first page before a click.
     */
    static WallpaperDetailsActivity wallpapers() {
        ArrayList<MediaDetailsInfo> images = catalogue(1);
        Intent intent = new Intent(app(), WallpaperDetailsActivity.class).putExtra("type", 1).putExtra("list", images)
                .putExtra("position", 0).putExtra("page", -1).putExtra("categoryId", 0);
        WallpaperDetailsActivity activity = Robolectric.buildActivity(WallpaperDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void clickTransparent(WallpaperDetailsActivity activity) {
        ((RecyclerView) activity.viewPager2.getChildAt(0)).getChildAt(0).findViewById(R.id.user_head).performClick();
    }

    @Test
    public void imageShowsInTheFloatWindowWhoseTransparencyFollowsTheSeekBarUntilBack() {
        grantStorage();
        ShadowSettings.setCanDrawOverlays(true);
        WallpaperDetailsActivity activity = wallpapers();
        clickTransparent(activity);
        // The service start lands asynchronously after the click. peek waits without taking it,
        // and getNextStartedService then removes it from the queue.
        idleUntil("the float window service", () -> shadowOf(app()).peekNextStartedService() != null);
        Intent start = shadowOf(app()).getNextStartedService();
        assertEquals(FloatWindowService.class.getName(), start.getComponent().getClassName());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransparentSettingActivity.class.getName(), settings.getComponent().getClassName());

        // The service is given startId 1 as its first start. It must show an ImageView as its
        // float view, with a starting alpha of 0.5.
        FloatWindowService service = Robolectric.buildService(FloatWindowService.class, start).create().startCommand(0, 1).get();
        assertTrue(service.floatView instanceof ImageView);
        assertEquals(0.5f, service.layoutParams.alpha, 0.001f);

        TransparentSettingActivity tuning = Robolectric.buildActivity(TransparentSettingActivity.class, settings).setup().get();
        // Progress 80 must give alpha 0.2, which fits alpha = 1 - progress/100; the idle lets the
        // change reach the service.
        tuning.sb_transparent.setProgress(80);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.2f, service.layoutParams.alpha, 0.001f);

        // Pressing back on the tuning screen must stop the float window service.
        tuning.onBackPressed();
        assertEquals(FloatWindowService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void withoutTheOverlayPermissionItIsAskedForInstead() {
        grantStorage();
        WallpaperDetailsActivity activity = wallpapers();
        // Overlay drawing is not allowed here, so the click must show the toast and start
        // ACTION_MANAGE_OVERLAY_PERMISSION, and no service may be queued.
        clickTransparent(activity);
        assertEquals("请打开悬浮窗权限", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(null, shadowOf(app()).peekNextStartedService());
    }
}
