/*
 * Checks what the set buttons on the first page of the MediaDetailsActivity pager do for a video
 * and for an image. For a video on the desktop, the file is downloaded to app storage and handed
 * to the live-wallpaper picker, and the test then drives VideoLiveWallpaper's engine by hand. An
 * image is written as the lock or system wallpaper. A video for the lock screen starts
 * LockScreenWindowService, which is then fed screen-off and unlock broadcasts. Storage is granted
 * before each pager is built.
 */
package com.qg.music.wanneng.jobs.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.service.wallpaper.WallpaperService;
import android.graphics.Rect;
import android.graphics.Canvas;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.MediaDetailsActivity;
import com.qg.music.wanneng.fragment.MediaChildAdFragment;
import com.qg.music.wanneng.service.LockScreenWindowService;
import com.qg.music.wanneng.service.VideoLiveWallpaper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** What the pager's set buttons apply, after the download from the replacement server. */
public class ApplyTest extends WallpaperTestBase {

    static MediaChildAdFragment firstPage(MediaDetailsActivity activity) {
        // The pager keeps its page fragments in a list, and index 0 is the page the tests opened
        // at position 0.
        return activity.mediaFragment.pagerAdapter.fragments.get(0);
    }

    @Test
    public void videoBecomesTheLiveWallpaperWhoseEnginePlaysTheCopiedFile() throws Exception {
        grantStorage();
        MediaDetailsActivity activity = pager(0, catalogue(0), 0);
        firstPage(activity).findView(R.id.tv_setDesktop).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still read it.
        idleUntil("the live wallpaper picker", () -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(activity, VideoLiveWallpaper.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // getInt returns 0 when the wallpaper meta-data is absent, so a non-zero value shows the
        // manifest entry points at a resource.
        assertTrue(app().getPackageManager().getServiceInfo(new ComponentName(app(), VideoLiveWallpaper.class),
                PackageManager.GET_META_DATA).metaData.getInt(WallpaperService.SERVICE_META_DATA) != 0);
        // The copy must be byte-for-byte identical to the placeholder that the replacement server
        // sends.
        File copy = new File(activity.getExternalFilesDir(""), "wallpaper.mp4");
        assertArrayEquals(Files.readAllBytes(new File("stubs/stubserver/placeholder.mp4").toPath()), Files.readAllBytes(copy.toPath()));

        // ShadowMediaPlayer needs media info for a data source before it can prepare it.
        // MediaInfo(1000, 0) means a 1000 ms clip with no preparation delay, so playback starts at
        // once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(copy.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoLiveWallpaper.VideoEngine engine = (VideoLiveWallpaper.VideoEngine)
                Robolectric.setupService(VideoLiveWallpaper.class).onCreateEngine();
        // A surface being created is the point at which the engine starts its player, and
        // NoSurface is enough for that.
        engine.onSurfaceCreated(new NoSurface());
        ShadowMediaPlayer player = shadowOf(engine.mediaPlayer);
        assertEquals(DataSource.toDataSource(copy.getPath()), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(engine.mediaPlayer.isLooping());
        // A volume of 0 on the left channel shows the wallpaper plays muted.
        assertEquals(0f, player.getLeftVolume(), 0f);
        // Hiding the wallpaper must pause the player rather than release it.
        engine.onVisibilityChanged(false);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
    }

    @Test
    public void imageBecomesTheDesktopAndTheLockScreen() {
        grantStorage();
        MediaDetailsActivity activity = pager(1, catalogue(1), 0);
        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        firstPage(activity).findView(R.id.tv_setLock).performClick();
        // Setting the lock screen writes only the FLAG_LOCK image, and the FLAG_SYSTEM image stays
        // null until the desktop button is used.
        idleUntil("the lock-screen image", () -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK) != null);
        assertEquals("设置锁屏成功！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));

        firstPage(activity).findView(R.id.tv_setDesktop).performClick();
        idleUntil("the desktop wallpaper", () -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertEquals("设置壁纸成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoForTheLockScreenShowsWhenTheScreenGoesOffAndLeavesOnUnlock() {
        grantStorage();
        // Overlay permission is granted here, and this test expects the video lock-screen path to
        // end in starting the service.
        ShadowSettings.setCanDrawOverlays(true);
        MediaDetailsActivity activity = pager(0, catalogue(0), 0);
        firstPage(activity).findView(R.id.tv_setLock).performClick();
        idleUntil("the lock-screen service", () -> shadowOf(app()).peekNextStartedService() != null);
        Intent start = shadowOf(app()).getNextStartedService();
        assertEquals(LockScreenWindowService.class.getName(), start.getComponent().getClassName());
        assertEquals("设置锁屏成功！", ShadowToast.getTextOfLatestToast());

        // The service is built from the exact intent the app sent, with start flags 0 and startId
        // 1.
        LockScreenWindowService service = Robolectric.buildService(LockScreenWindowService.class, start).create().startCommand(0, 1).get();
        // Starting the service shows nothing. The floating view exists only between a screen-off
        // broadcast and an unlock.
        assertNull(service.floatView);
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The main looper is idled so the broadcast is delivered before floatView is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(service.floatView);
        app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(service.floatView);
    }

    @Test
    public void callShowButtonAfterItsPermissionsReportsSuccess() {
        grantStorage();
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_SETTINGS, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        MediaDetailsActivity activity = pager(0, catalogue(0), 0);
        // This button is reached through the fragment's own view, not the pager page. The click is
        // expected to set the presenter type to 8 at once, before the success toast.
        activity.mediaFragment.getView().findViewById(R.id.rl_setLock).findViewById(R.id.tv_setLock).performClick();
        assertEquals(8, activity.presenter.type);
        idleUntil("the call show", () -> "设置来电秀成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A surface holder with no surface: the engine only hands it to its player. */
    static class NoSurface implements SurfaceHolder {
        public void addCallback(Callback callback) { }
        public void removeCallback(Callback callback) { }
        public boolean isCreating() { return false; }
        public void setType(int type) { }
        public void setFixedSize(int width, int height) { }
        public void setSizeFromLayout() { }
        public void setFormat(int format) { }
        public void setKeepScreenOn(boolean screenOn) { }
        public Canvas lockCanvas() { return null; }
        public Canvas lockCanvas(Rect dirty) { return null; }
        public void unlockCanvasAndPost(Canvas canvas) { }
        public Rect getSurfaceFrame() { return new Rect(); }
        public Surface getSurface() { return null; }
    }
}
