package com.qg.music.wanneng.jobs.ringlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.MyUploadActivity;
import com.qg.music.wanneng.activity.WallpaperDetailsActivity;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.fragment.MyUploadResourcesFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My uploads list what the replacement holds; a picked video or picture is uploaded. */
public class UploadTest extends RingListTestBase {

    @Before
    public void mediaStore() {
        Robolectric.setupContentProvider(PickedMedia.class, "media");
    }

    /**
     * Writes a real file of at most 4096 bytes to the cache directory and records its path, the
     * given size and the duration in PickedMedia's static fields. The reported size is kept apart
     * from the bytes written, so 10 * 1024 * 1024 + 1 = 10485761 can be reported while only 4096
     * bytes exist. A duration of 0 marks a picture. The fields are shared statics, so every test
     * calls pick before upload.
     */
    static void pick(long bytes, int duration) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[(int) Math.min(bytes, 4096)]);
        }
        PickedMedia.path = file.getPath();
        PickedMedia.size = bytes;
        PickedMedia.duration = duration;
    }

    /**
     * Reads a page fragment straight from the activity's pager adapter; position 0 is the video
     * tab and position 1 the picture tab.
     */
    static MyUploadResourcesFragment tab(MyUploadActivity activity, int position) {
        return (MyUploadResourcesFragment) activity.pagerAdapter.fragments.get(position);
    }

    /**
     * Builds, sets up and idles a new MyUploadActivity; a second call gives a page that loads the
     * list again.
     */
    static MyUploadActivity uploads() {
        MyUploadActivity activity = Robolectric.buildActivity(MyUploadActivity.class).setup().get();
        idle();
        return activity;
    }

    void upload(MyUploadActivity activity) {
        activity.tv_titleRight.performClick();
        idle();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, picker.getData());
        // Answers the pick request with RESULT_OK and a fixed URI in the media authority, whatever
        // the test picked.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/video/media/1")));
    }

    /** A picked video goes to play/fillLoad; opened again, the page lists it and opens it. */
    @Test
    public void uploadVideoThenListed() throws IOException {
        signIn();
        MyUploadActivity activity = uploads();
        // Waits until the tab's swipe refresh exists and has stopped, which marks the end of the
        // first load, before checking that the list starts empty.
        idleUntil("empty list", () -> tab(activity, 0).swipeRefresh != null && !tab(activity, 0).swipeRefresh.isRefreshing());
        assertEquals(0, tab(activity, 0).adapter.data.size());
        pick(2048, 5000);
        upload(activity);
        idleUntil("upload", () -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()));

        MyUploadActivity again = uploads();
        // A new activity is needed to see the upload, since the first one is not asserted to
        // refresh.
        idleUntil("listed", () -> tab(again, 0).adapter.data.size() == 1);
        assertTrue(((MediaDetailsInfo) tab(again, 0).adapter.data.get(0)).getMovUrl().endsWith(".mp4"));
        tab(again, 0).adapter.onItemClickListener.onItemClick(tab(again, 0).adapter, null, 0);
        Intent open = shadowOf(again).getNextStartedActivity();
        assertEquals(WallpaperDetailsActivity.class.getName(), open.getComponent().getClassName());
        // A video item opens WallpaperDetailsActivity with type 0.
        assertEquals(0, open.getIntExtra("type", -1));
    }

    /** Over 10 MB is refused before any request; a picture (no duration) is uploaded as a static
     *  wallpaper, listed, and its page collects it. */
    @Test
    public void pictureAndSizeLimit() throws IOException {
        signIn();
        MyUploadActivity activity = uploads();
        // 10485761 bytes is one byte over 10 MB, so the refusal toast appears right after the
        // pick, with no idle.
        pick(10 * 1024 * 1024 + 1, 5000);
        upload(activity);
        assertEquals("上传视频文件不能超过10M", ShadowToast.getTextOfLatestToast());

        // Duration 0 makes the same URI count as a picture, which lands in tab 1 while tab 0 stays
        // empty.
        pick(1024, 0);
        upload(activity);
        idleUntil("upload", () -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        MyUploadActivity again = uploads();
        idleUntil("listed", () -> tab(again, 1).adapter.data.size() == 1);
        assertEquals(0, tab(again, 0).adapter.data.size());

        // The opened picture page collects it
        tab(again, 1).adapter.onItemClickListener.onItemClick(tab(again, 1).adapter, null, 0);
        Intent open = shadowOf(again).getNextStartedActivity();
        WallpaperDetailsActivity pager = Robolectric.buildActivity(WallpaperDetailsActivity.class, open).setup().get();
        idleUntil("page", () -> pager.findViewById(R.id.ll_collect) != null);
        pager.findViewById(R.id.ll_collect).performClick();
        idleUntil("collect", () -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pager.pagerAdapter.items.get(0).isLike());
        // The collected picture's id must be the first entry that CollectTest.serverCollection(1)
        // returns.
        assertEquals(pager.pagerAdapter.items.get(0).getId(), CollectTest.serverCollection(1).get(0));
    }

    /** Without a session the replacement refuses the upload: the code's failure toast. */
    @Test
    public void uploadRefused() throws IOException {
        // No signIn here, so the upload request fails and the failure toast is awaited.
        MyUploadActivity activity = uploads();
        pick(1024, 5000);
        upload(activity);
        idleUntil("refused", () -> "上传失败！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
