/*
 * Tests the Local tab against the in-memory media store: scanning and playing, refusing then
 * granting the read permission, and the reward header. Songs are added through the resolver before
 * the main screen starts, so the scan done while starting already sees them. Playback is checked
 * on the real PlayerService the base class starts.
 */
package com.qg.music.wanneng.jobs.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.fragment.LocalMusicFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The Local tab. */
public class LocalMusicTest extends LocalTestBase {

    /**
     * Goes through the resolver, so the row ends up in MediaStoreProvider with the next numeric
     * id.
     */
    void addAudio(String title, String duration) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, title + ".mp3");
        values.put(MediaStore.Audio.Media.DATA, app.getCacheDir() + "/" + title + ".mp3");
        // Stored as text; null gives a row without a duration.
        values.put(MediaStore.Audio.Media.DURATION, duration);
        values.put(MediaStore.Audio.Media.ARTIST, "歌手");
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void scansListsAndPlaysTheDevicesAudio() throws Exception {
        // Both permissions are granted, so the scan runs whichever one the running API level
        // checks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO);
        addAudio("晨曲", "3000");
        addAudio("无时长", null);
        // Creates the file at the path the row's DATA column names.
        new java.io.File(app.getCacheDir(), "晨曲.mp3").createNewFile();
        MainActivity main = startMain();
        LocalMusicFragment local = main.localMusicFragment;

        // the row without a duration is left out
        assertEquals(1, local.musicList.size());
        assertEquals(View.GONE, local.binding.llEmpty.getVisibility());
        RecyclerView rows = local.binding.rvMusic;
        tap(rows.getChildAt(0).findViewById(R.id.cl_root));

        PlayMusicActivity player = follow(main, PlayMusicActivity.class);
        // Waits on the service's own player, since the screen only asks the service to play.
        idleUntil("the song to play", () -> service.player.mediaPlayer != null && service.player.mediaPlayer.isPlaying());
        assertEquals("晨曲", player.currentMusic.getMuTitle());
        // The tapped row is marked as the one playing.
        assertTrue(rows.getChildAt(0).findViewById(R.id.mc_ischecked).isSelected());
    }

    @Test
    public void refusalShowsThePermissionViewAndGrantingScans() {
        addAudio("晨曲", "3000");
        MainActivity main = startMain();
        LocalMusicFragment local = main.localMusicFragment;
        // Nothing is granted in this test, so the empty view and the permission prompt show.
        assertEquals(View.VISIBLE, local.binding.llEmpty.getVisibility());
        assertEquals(View.VISIBLE, local.binding.tvPermission.getVisibility());
        assertTrue(local.musicList.isEmpty());

        tap(local.binding.tvPermission);
        // Tapping the prompt opens the explanation dialog before the system request.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PermissionCheckDialog");
        assertNotNull(dialog);
        tap(dialog.requireView().findViewById(R.id.permissionCheckOkBtn));
        // Request code 500 is the one the result calls below answer.
        assertEquals(500, shadowOf(main).getLastRequestedPermission().requestCode);

        // refused: a toast, still nothing listed
        main.onRequestPermissionsResult(500, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{-1});
        // -1 is PERMISSION_DENIED; the shadow has no grant either.
        assertEquals("获取权限失败，请允许权限后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(local.musicList.isEmpty());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO);
        // 0 is PERMISSION_GRANTED, and the shadow now agrees, so the same call scans and finds the
        // one row.
        main.onRequestPermissionsResult(500, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals(1, local.musicList.size());
        assertEquals(View.GONE, local.binding.tvPermission.getVisibility());
    }

    @Test
    public void rewardVideoHeaderGoesOnWithoutAnAd() {
        MainActivity main = startMain();
        tap(main.localMusicFragment.binding.imageView);
        // Passes once the expected toast appears; idleUntil fails the test after 20 s.
        idleUntil("the reward answer", () -> "已领取".equals(ShadowToast.getTextOfLatestToast()));
    }
}
