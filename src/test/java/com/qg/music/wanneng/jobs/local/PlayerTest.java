/*
 * Drives the full-screen player through its buttons and checks the playing service behind it. Each
 * test opens the ring tab of the main screen, waits for its first page to hold ten songs, taps one
 * row and waits until the service's media player is playing that song. The page's song list
 * becomes the queue the assertions index into, so a queue position is also a row position. The
 * base class supplies the service, the app, the media store and the helpers. Waits go through
 * idleUntil so that server answers and playback callbacks have landed before each check.
 */
package com.qg.music.wanneng.jobs.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.fragment.RingFragmentK;
import com.qg.music.wanneng.service.PlayerService;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.util.AppPrefs;

/** The full player and the service behind it. */
public class PlayerTest extends LocalTestBase {
    MainActivity main;
    /**
     * The ring tab's first page as the player got it, so queue.get(4) is the song in the fifth row
     * tapped or played.
     */
    List<MusicBean> queue;

    /** Opens the ring tab and taps its song at index, as a user starts the player. */
    PlayMusicActivity playFromRingTab(int index) {
        main = startMain();
        tap(main.findViewById(R.id.ll_ring));
        RingFragmentK ring = main.ringFragment;
        // Waits for adapter 0 in the pager's cache, the first page, to exist and hold 10 songs,
        // because rows are tapped by index and getChildAt needs the list filled first.
        idleUntil("the ring list", () -> ring.viewPagerAdapter.adapterCache.get(0) != null
                && ring.viewPagerAdapter.adapterCache.get(0).data.size() == 10);
        queue = ring.viewPagerAdapter.adapterCache.get(0).data;
        // If index is past the rows laid out, getChildAt returns null and the findViewById call on
        // the next line throws.
        RecyclerView list = (RecyclerView) find(ring.binding.viewPager, R.id.container);
        tap(list.getChildAt(index).findViewById(R.id.cl_root));
        // follow gives the PlayMusicActivity that the tap started from main.
        PlayMusicActivity player = follow(main, PlayMusicActivity.class);
        // Returns only after the service is playing the tapped song, so every test begins with a
        // running player.
        waitPlaying(queue.get(index));
        return player;
    }

    void waitPlaying(MusicBean song) {
        // Matches by id rather than by object, and also needs mediaPlayer to be non-null and
        // playing, so a song that has been chosen but is still loading does not count.
        idleUntil(song.getMuTitle() + " to play", () -> service.currentMusic != null
                && song.getId().equals(service.currentMusic.getId())
                && service.player.mediaPlayer != null && service.player.mediaPlayer.isPlaying());
    }

    @Test
    public void playerControlsDriveTheService() {
        // Index 1 leaves a song on each side, so both next and previous have a target inside the
        // queue without wrapping.
        PlayMusicActivity player = playFromRingTab(1);
        // Waits until the screen itself reports playing, not only the service, so the pause checks
        // below start with both sides agreeing.
        idleUntil("a progress tick", () -> player.playing);

        // Play toggles: the first tap pauses, which the service, the media player and the screen
        // show at once; the second tap resumes, which needs a wait.
        tap(player.findViewById(R.id.img_play));
        assertTrue(service.paused);
        assertFalse(service.player.mediaPlayer.isPlaying());
        assertFalse(player.playing);
        tap(player.findViewById(R.id.img_play));
        idleUntil("playing again", () -> service.player.mediaPlayer.isPlaying() && player.playing);

        // Next from index 1 plays index 2, and previous from there brings back index 1, whose
        // title the screen then shows.
        tap(player.findViewById(R.id.img_next));
        waitPlaying(queue.get(2));
        assertEquals(queue.get(2).getId(), player.currentMusic.getId());
        tap(player.findViewById(R.id.img_prev));
        waitPlaying(queue.get(1));
        assertEquals(queue.get(1).getMuTitle(), player.tv_title.getText().toString());

        // seek: the bar's position goes to the player
        player.seekBar.setProgress(1500);
        // Setting the progress alone does not seek, so the listener's onStopTrackingTouch is
        // called by hand, as at the end of a drag; the 1500 is then compared with
        // getCurrentPosition, which is in milliseconds.
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(player.seekBar);
        idle();
        assertTrue(service.player.mediaPlayer.getCurrentPosition() >= 1500);

        // loop mode: list -> single -> shuffle -> list, the icon and the service follow
        int[] icons = {R.drawable.qb_all_play, R.drawable.qb_play_one, R.drawable.qb_loop};
        // Each tap moves loopMode one step from 0: the taps give 1, 2 and then 0, which is (i + 1)
        // % 3, with the icon at icons[i].
        for (int i = 0; i < 3; i++) {
            tap(player.img_loop);
            assertEquals(icons[i], shadowOf(player.img_loop.getDrawable()).getCreatedFromResId());
            assertEquals((i + 1) % 3, service.loopMode);
        }

        // the queue popup marks the song and plays another one
        tap(player.findViewById(R.id.btn_more));
        // The popup lists all 10 queue songs and marks position 1, the song started from the ring
        // tab.
        PopupWindow popup = player.morePopup.popupWindow;
        assertTrue(popup.isShowing());
        RecyclerView rows = popup.getContentView().findViewById(R.id.rv);
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals(1, player.morePopup.listAdapter.selectedPosition);
        // Tapping row 4 plays queue song 4, and the screen's currentMusic follows.
        tap(rows.getChildAt(4).findViewById(R.id.cl_root));
        waitPlaying(queue.get(4));
        assertEquals(queue.get(4).getId(), player.currentMusic.getId());
        // After three taps loopMode is back at 0. The popup's own loop control moves it to 1, and
        // after the dismiss the screen's loopIndex is 1 as well.
        tap(popup.getContentView().findViewById(R.id.cv_loop_type));
        assertEquals(1, service.loopMode);
        popup.dismiss();
        assertEquals(1, player.loopIndex);
    }

    /**
     * Grants storage read and write and phone calls up front, so the ringtone and download paths
     * skip the permission dialogs that the later tests go through.
     */
    void grantStorageAndPhone() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
    }

    @Test
    public void setAsRingtoneDownloadsTheSongAndMakesItTheDefault() {
        grantStorageAndPhone();
        PlayMusicActivity player = playFromRingTab(0);
        tap(player.findViewById(R.id.btn_permission));
        // no reward ad is served: the code applies the ringtone all the same
        idleUntil("the ringtone", () -> "设置铃声成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The default ringtone must be a media store row flagged is_ringtone. The downloaded file
        // is named after the last segment of the audio URL's path, so for example a path ending in
        // /media/a.wav is saved as a.wav in the external files dir.
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        assertNotNull(ringtone);
        assertEquals("media", ringtone.getAuthority());
        assertEquals(Boolean.TRUE, mediaStore.row(ringtone).getAsBoolean("is_ringtone"));
        assertTrue(new File(app.getExternalFilesDir(null), new File(Uri.parse(queue.get(0).getAudioUrl()).getPath()).getName()).length() > 0);
    }

    @Test
    public void thePermissionDialogComesBackWithItsRowsWhenThePlayerIsRestored() {
        PlayMusicActivity player = playFromRingTab(0);
        // With nothing granted, the tap shows the request dialog. restored saves the player's
        // state and builds a new player from it, and the dialog found there by its tag must still
        // show the storage row.
        tap(player.findViewById(R.id.btn_permission));
        PlayMusicActivity restored = restored(player);
        DialogFragment request = (DialogFragment) restored.getSupportFragmentManager().findFragmentByTag("PermissionRequestDialog");
        assertTrue(request.requireView().findViewById(R.id.permission_storage).isShown());
    }

    @Test
    public void setAsRingtoneAsksForEachMissingPermissionInTurn() {
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // Setting the WRITE_SETTINGS app op to errored makes Settings.System.canWrite false, so
        // the dialog lists the settings row beside the storage row.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        PlayMusicActivity player = playFromRingTab(0);
        assertFalse(Settings.System.canWrite(app));
        tap(player.findViewById(R.id.btn_permission));
        DialogFragment request = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("PermissionRequestDialog");
        assertTrue(request.requireView().findViewById(R.id.permission_storage).isShown());
        assertTrue(request.requireView().findViewById(R.id.permission_setting).isShown());
        tap(request.requireView().findViewById(R.id.confirm_tv));

        // storage, then the phone, then the settings screen; a refusal stops the chain with a toast
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(player).getLastRequestedPermission().requestedPermissions[0]);
        // Request code 200 with result 0 (granted) answers the storage request, and the player
        // goes on to ask for CALL_PHONE.
        player.onRequestPermissionsResult(200, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(player).getLastRequestedPermission().requestedPermissions[0]);
        player.onRequestPermissionsResult(200, new String[]{Manifest.permission.CALL_PHONE}, new int[]{0});
        // After the phone grant, the settings explanation dialog is shown under the tag dialog,
        // and its OK button opens the system write-settings screen for this package.
        idle();
        DialogFragment settings = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("dialog");
        tap(settings.requireView().findViewById(R.id.permissionCheckOkBtn));
        Intent opened = shadowOf(player).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, opened.getAction());
        assertEquals("package:" + app.getPackageName(), opened.getDataString());
        // Result -1 (denied) arrives after the settings screen opened, and the default ringtone
        // stays null.
        player.onRequestPermissionsResult(200, new String[]{Manifest.permission.CALL_PHONE}, new int[]{-1});
        assertEquals("获取权限失败，请允许存储权限后再试", ShadowToast.getTextOfLatestToast());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void collectDownloadShareAndAddToList() {
        grantStorageAndPhone();
        PlayMusicActivity player = playFromRingTab(0);
        MusicBean song = player.currentMusic;

        // Collect waits for the server's answer toast; then the song is liked and is first in the
        // local collection.
        tap(player.findViewById(R.id.btn_like));
        idleUntil("the collect answer", () -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(player.currentMusic.isLike());
        assertEquals(song.getId(), AppPrefs.getMusicCollection(app).get(0).getId());

        // Download saves the file under the external files dir, using the same name rule as the
        // ringtone test.
        tap(player.findViewById(R.id.btn_add));
        idleUntil("the download", () -> "下载成功！".equals(ShadowToast.getTextOfLatestToast()));
        File saved = new File(app.getExternalFilesDir(null), new File(Uri.parse(song.getAudioUrl()).getPath()).getName());
        assertTrue(saved.length() > 0);

        // The started activity is a chooser wrapping an ACTION_SEND, and its stream uri uses the
        // app's own package plus .provider as its authority.
        tap(player.findViewById(R.id.btn_ring));
        idleUntil("the share", () -> shadowOf(player).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(player).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());

        // The list dialog opens for the song that is playing.
        tap(player.findViewById(R.id.btn_see));
        assertTrue(player.listDialog.dialog.isShowing());
        assertEquals(song.getId(), player.listDialog.music.getId());
    }

    @Test
    public void downloadWithoutStorageAsksFirst() {
        PlayMusicActivity player = playFromRingTab(0);
        // Without storage granted, the download tap adds the permission check dialog, and the
        // local collection stays empty.
        tap(player.findViewById(R.id.btn_add));
        assertTrue(player.permissionCheckDialog.isAdded());
        assertTrue(AppPrefs.getMusicCollection(app).isEmpty());
    }

    @Test
    public void serviceGoesThroughTheQueueAndRepeatsInSingleLoop() {
        // Starting at 3 and advancing the looper by SONG_MILLIS reaches the end of the song, and
        // list loop moves the service to index 4.
        PlayMusicActivity player = playFromRingTab(3);
        // list loop: the end of a song starts the next
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SONG_MILLIS));
        waitPlaying(queue.get(4));
        idleUntil("the screen to follow", () -> queue.get(4).getId().equals(player.currentMusic.getId()));

        // single loop: the song starts again
        tap(player.img_loop);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SONG_MILLIS));
        waitPlaying(queue.get(4));
        assertEquals(4, service.currentIndex);
        // previous from the first song wraps to the last
        service.playAt(0);
        tap(player.findViewById(R.id.img_prev));
        waitPlaying(queue.get(9));
    }

    @Test
    public void sleepTimerStopsPlayback() {
        PlayMusicActivity player = playFromRingTab(0);
        // The auto-close extra carries 2000 ms. The service turns the TimeCountDownSwitch pref on
        // and, when the time runs out, pauses the player and turns the switch off.
        service.onStartCommand(new Intent(app, PlayerService.class).putExtra("MUSIC_PARAMS_AUTO_CLOSE", 2000L), 0, 2);
        assertTrue(app.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", 0).getBoolean("TimeCountDownSwitch", false));
        idleUntil("the timer to run out", () -> service.paused);
        assertFalse(service.player.mediaPlayer.isPlaying());
        assertFalse(player.playing);
        // The default here is true, so false means the value was written as false and not merely
        // absent.
        assertFalse(app.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", 0).getBoolean("TimeCountDownSwitch", true));
    }

    @Test
    public void aSongThatCannotBeFetchedIsReported() {
        main = startMain();
        // A hand-made song whose audio URL is a file the replacement server is expected not to
        // have, so the player reports the failed download and the service ends paused.
        MusicBean missing = new MusicBean();
        missing.setId("none");
        missing.setMuTitle("无");
        missing.setAudioUrl(System.getProperty("wanneng.server") + "/media/none.wav");
        PlayMusicActivity.startWithList(main, missing, java.util.Collections.singletonList(missing));
        follow(main, PlayMusicActivity.class);
        idleUntil("the error", () -> "歌曲下载失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(service.paused);
    }
}
