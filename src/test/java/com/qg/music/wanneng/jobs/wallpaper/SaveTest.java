/*
 * Checks that the media pager's download and save paths write files into Robolectric's media store
 * through the content resolver. Each test opens the pager on a real catalogue batch and clicks a
 * button or calls the save path directly. It then waits with idleUntil for a toast or an EventBus
 * event, reads the saved row back with saved(), and compares bytes. storage() grants storage
 * permission before every test, because without it the click only asks for permission.
 */
package com.qg.music.wanneng.jobs.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.MediaDetailsActivity;
import com.qg.music.wanneng.bean.EB_Download;
import com.qg.music.wanneng.bean.MediaDetailsInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.ads.WallpaperAdController;

/** Saving a downloaded image, video or GIF to the gallery (Robolectric's media store keeps the rows and files). */
public class SaveTest extends WallpaperTestBase {

    @Before
    public void storage() {
        grantStorage();
    }

    /** The bytes of the first row of the collection whose display name is {@code name}, or null. */
    static byte[] saved(Uri collection, String name) throws Exception {
        // The row is found by DISPLAY_NAME and its _ID is taken. If no row matches, the method
        // returns null rather than throwing; if several rows share the name, only the first is
        // read.
        try (Cursor cursor = app().getContentResolver().query(collection, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{name}, null)) {
            if (cursor == null || !cursor.moveToFirst()) return null;
            // collection/_ID is opened as a stream and copied 4096 bytes at a time until read
            // returns -1 at end of stream.
            try (InputStream in = app().getContentResolver().openInputStream(Uri.withAppendedPath(collection, cursor.getString(0)))) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                return out.toByteArray();
            }
        }
    }

    static String fileName(String url) {
        // Returns the last path segment of the URL, so .../img/a1.png gives a1.png. A URL with no
        // '/' comes back whole, because lastIndexOf returns -1 and the substring starts at 0.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    public static class Downloads {
        /**
         * Set on EventBus's delivery thread and read by idleUntil's poll, hence the AtomicBoolean.
         * Any non-null EB_Download counts as done.
         */
        final AtomicBoolean done = new AtomicBoolean();

        @Subscribe
        public void on(EB_Download event) {
            done.set(event != null);
        }
    }

    @Test
    public void downloadedVideoIsInTheGalleryWithItsBytes() throws Exception {
        Downloads downloads = new Downloads();
        // Registered before the click and unregistered after the wait, so later tests don't
        // deliver download events to this subscriber.
        EventBus.getDefault().register(downloads);
        ArrayList<MediaDetailsInfo> videos = catalogue(0);
        MediaDetailsActivity activity = pager(0, videos, 0);
        activity.mediaFragment.pagerAdapter.fragments.get(0).findView(R.id.iv_download).performClick();
        idleUntil("the download", () -> downloads.done.get());
        EventBus.getDefault().unregister(downloads);
        assertEquals("下载成功！", ShadowToast.getTextOfLatestToast());
        // The video collection is searched under the URL's file name, and the row must equal
        // placeholder.mp4 on disk byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/stubserver/placeholder.mp4").toPath()),
                saved(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, fileName(videos.get(0).getMovUrl())));
    }

    /** An image that the server doesn't have (404) is reported as a failed download. */
    @Test
    public void aMissingImageIsReportedAsAFailedDownload() {
        ArrayList<MediaDetailsInfo> images = catalogue(1);
        // Only the image URL is changed, so the pager still opens normally. The wait is the whole
        // assertion: it fails by timeout if the expected toast never appears.
        images.get(0).setImgUrl(images.get(0).getImgUrl() + ".missing");
        MediaDetailsActivity activity = pager(1, images, 0);
        activity.mediaFragment.pagerAdapter.fragments.get(0).findView(R.id.iv_download).performClick();
        idleUntil("the failure", () -> "下载失败！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void downloadButtonPutsTheImageInTheGallery() throws Exception {
        ArrayList<MediaDetailsInfo> images = catalogue(1);
        MediaDetailsActivity activity = pager(1, images, 0);
        activity.mediaFragment.pagerAdapter.fragments.get(0).findView(R.id.iv_download).performClick();
        idleUntil("the saved image", () -> "下载成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Images are looked up with .jpg added to the URL's file name, and only a non-empty result
        // is required.
        assertTrue(saved(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, fileName(images.get(0).getImgUrl()) + ".jpg").length > 0);
    }

    @Test
    public void gifTypeSavesTheImageToTheGallery() throws Exception {
        ArrayList<MediaDetailsInfo> images = catalogue(1);
        MediaDetailsActivity activity = pager(1, images, 0);
        // The save is started through WallpaperAdController.showRewardVideo with the image's id,
        // its URL and type 11, not through a button. The test expects a file named after the URL
        // in the app's external files dir, and a gallery row of the same name with identical
        // bytes.
        new WallpaperAdController(activity).showRewardVideo(images.get(0).getId(), images.get(0).getImgUrl(), 11, 1);
        idleUntil("the saved GIF", () -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        byte[] file = Files.readAllBytes(new File(activity.getExternalFilesDir(null), fileName(images.get(0).getImgUrl())).toPath());
        assertArrayEquals(file, saved(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, fileName(images.get(0).getImgUrl())));
    }
}
