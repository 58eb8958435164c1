/*
 * Covers local images and videos that row() inserts into Robolectric's MediaStore. Each test opens
 * the list activity and clicks an item to open the matching full-screen details activity. The
 * tests also check the permission prompts on the image page and the grid of LocalVideoFragment.
 * RecyclerViews are measured and laid out by hand before any click, because children exist only
 * after layout.
 */
package com.qg.music.wanneng.jobs.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.ImageDetailsActivity;
import com.qg.music.wanneng.activity.LocalImageListActivity;
import com.qg.music.wanneng.activity.LocalVideoListActivity;
import com.qg.music.wanneng.activity.VideoDetailsActivity;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.fragment.LocalVideoFragment;
import com.qg.music.wanneng.widget.MyVideoPlayer;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Local images and videos read through MediaStore, opened full screen. */
public class LocalMediaTest extends WallpaperTestBase {

    /**
     * The path is split at its last slash: "Pictures/new.jpg" gives the relative path "Pictures"
     * and the name "new.jpg". The size is always 2048, and the modified time lets tests control
     * the order.
     */
    static void row(Uri collection, String path, String mime, long modified) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, path.substring(0, path.lastIndexOf('/')));
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, path.substring(path.lastIndexOf('/') + 1));
        values.put(MediaStore.MediaColumns.TITLE, path.substring(path.lastIndexOf('/') + 1));
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.SIZE, 2048);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, modified);
        app().getContentResolver().insert(collection, values);
    }

    @Test
    public void localImagesNewestFirstAndOnlyJpegOrPngOpenInTheFullScreenPager() {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        row(images, "Pictures/old.png", "image/png", 100);
        row(images, "Pictures/anim.gif", "image/gif", 300);
        // The GIF is the newest row at 300, but only JPEG and PNG are kept. The list should
        // therefore be new.jpg at 200, then old.png at 100.
        row(images, "Pictures/new.jpg", "image/jpeg", 200);
        LocalImageListActivity list = Robolectric.buildActivity(LocalImageListActivity.class).setup().get();
        idleUntil("the local images", () -> list.adapter != null);
        assertEquals(2, list.imageList.size());
        assertTrue(list.imageList.get(0).getImgUrl().contains("Pictures/new"));

        list.recyclerView.measure(1080, 1920);
        list.recyclerView.layout(0, 0, 1080, 1920);
        // Child 1 is old.png, so the details pager must open scrolled to item 1.
        list.recyclerView.getChildAt(1).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ImageDetailsActivity.class.getName(), open.getComponent().getClassName());
        ImageDetailsActivity details = Robolectric.buildActivity(ImageDetailsActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, details.layoutManager.findFirstVisibleItemPosition());
        assertTrue(details.videos.get(1).getImgUrl().contains("Pictures/old"));
    }

    @Test
    public void localVideoOpensFullScreenAndPlaysItsFile() {
        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        row(videos, "DCIM/a.mp4", "video/mp4", 100);
        row(videos, "DCIM/b.mp4", "video/mp4", 200);
        LocalVideoListActivity list = Robolectric.buildActivity(LocalVideoListActivity.class).setup().get();
        // Unlike the image list, no wait is used here, so the video rows must be loaded during
        // setup().
        assertEquals(2, list.videoList.size());
        list.recyclerView.measure(1080, 1920);
        list.recyclerView.layout(0, 0, 1080, 1920);
        // Child 1 is a.mp4, the older video, because b.mp4 at 200 sorts first.
        list.recyclerView.getChildAt(1).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), open.getComponent().getClassName());

        VideoDetailsActivity details = Robolectric.buildActivity(VideoDetailsActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MyVideoPlayer player = details.rvPage2.getChildAt(0).findViewById(R.id.player);
        // The video's file path travels in its imgUrl field, and the player must play exactly that
        // path.
        String path = ((List<MediaDetailsInfo>) open.getSerializableExtra("videos")).get(1).getImgUrl();
        assertEquals(path, player.jzDataSource.getCurrentUrl().toString());
        assertTrue(player.isStatePlaying());
    }

    @Test
    public void imageTabsAskForStorageFirstThenTheOverlayOnlyWhereTheyNeedIt() {
        row(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/a.png", "image/png", 100);
        LocalImageListActivity list = Robolectric.buildActivity(LocalImageListActivity.class).setup().get();
        idleUntil("the local images", () -> list.adapter != null);
        // The details intent is built by hand from the loaded list, opening at position 0.
        Intent open = new Intent(app(), ImageDetailsActivity.class).putExtra("videos", list.imageList).putExtra("position", 0);
        ImageDetailsActivity details = Robolectric.buildActivity(ImageDetailsActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View page = details.rvPage2.getChildAt(0);

        page.findViewById(R.id.play_layout).performClick();
        // Before storage is granted, play_layout asks for it with request code 0. Robolectric
        // records that request as an ACTION_REQUEST_PERMISSIONS activity start.
        assertEquals(0, shadowOf(details).getLastRequestedPermission().requestCode);
        assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(details).getNextStartedActivity().getAction());

        grantStorage();
        page.findViewById(R.id.collect_layout).performClick();
        // With storage granted, collect_layout needs nothing more and starts no activity.
        assertEquals(null, shadowOf(details).getNextStartedActivity());
        page.findViewById(R.id.play_layout).performClick();
        // play_layout still needs the overlay permission, so it shows the toast and opens the
        // overlay settings screen.
        assertEquals("请打开悬浮窗权限", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(details).getNextStartedActivity().getAction());
    }

    @Test
    public void localVideoFragmentShowsItsGridWhenAnActivityAddsIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LocalVideoFragment fragment = new LocalVideoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The adapter is expected to report five items even though this test inserts no MediaStore
        // rows.
        assertEquals(5, fragment.recyclerView.getAdapter().getItemCount());
    }
}
