/*
 * Drives a ring list's detail page under Robolectric through its per-song popup menu, the row
 * delete button and the list's edit and delete screens. Results are read back from the stored
 * lists in AppPrefs, from started intents, toasts and EventBus events, and from the page's
 * adapter. Each test first calls openWithSongs, which stores a list of two catalogue songs and
 * opens its page. The menu helper then clicks a row's menu icon and one entry of the popup that
 * opens.
 */
package com.qg.music.wanneng.jobs.ringlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.os.Process;
import android.content.Intent;
import android.database.Cursor;
import android.provider.OpenableColumns;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import app.util.AppPrefs;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.EditRingListActivity;
import com.qg.music.wanneng.activity.MineRingListActivity;
import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.activity.RingListDetailsActivity;
import com.qg.music.wanneng.bean.EB_Download;
import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.bean.RingListDetails;
import com.qg.music.wanneng.dialog.DeleteRingDialog;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A song's menu in a ring list, removing a song, editing the list. */
public class SongMenuTest extends RingListTestBase {

    /**
     * The detail page opened by openWithSongs; tests read its adapter data and the activities it
     * started.
     */
    RingListDetailsActivity page;
    /**
     * The catalogue songs. The stored list holds only the first two, in order, so row 0 is
     * songs.get(0) and row 1 is songs.get(1).
     */
    List<MusicBean> songs;

    /**
     * Stores a list named 夏天 holding the first two catalogue songs and opens it. The size check
     * guards the positions 0 and 1 used by every later menu and row call.
     */
    void openWithSongs() {
        songs = catalogue();
        RingListDetails list = storedList("夏天", songs.get(0), songs.get(1));
        page = open(list);
        assertEquals(2, page.adapter.data.size());
    }

    /**
     * Clicks the menu icon in the row at position, then the popup entry with id option. Each
     * test's checks show which action an id triggers; for example, tv_option_not_care leads to the
     * share chooser.
     */
    void menu(int position, int option) {
        row(page, position, R.id.img_menu).performClick();
        window(option).performClick();
    }

    /** Share: the downloaded song goes to ACTION_SEND through the app's FileProvider. */
    @Test
    public void shareThroughFileProvider() throws Exception {
        // Storage access is granted first; the refusals test shows that without it a menu action
        // only asks for the permission.
        grantStorage();
        openWithSongs();
        menu(0, R.id.tv_option_not_care);
        // The chooser is started asynchronously, so the test waits for a queued start instead of
        // reading it at once.
        idleUntil("share", () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.qg.music.wanneng.provider", uri.getAuthority());
        // Querying the uri through the content resolver proves that it resolves through the
        // provider to a file with a positive OpenableColumns.SIZE.
        try (Cursor c = page.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertTrue(c.getLong(c.getColumnIndex(OpenableColumns.SIZE)) > 0);
        }
    }

    public static class Downloads {
        int count;

        @Subscribe
        public void on(EB_Download event) {
            // A failed download adds 0, so count reaches 1 only on a success.
            count += event.isSuccess ? 1 : 0;
        }
    }

    /** Download: saved file, history, EB_Download and the toast; then play: the player on that song. */
    @Test
    public void download() {
        grantStorage();
        openWithSongs();
        Downloads downloads = new Downloads();
        // Registered before the click so an event posted during the download is not missed, and
        // unregistered right after so the default bus keeps no reference to it.
        EventBus.getDefault().register(downloads);
        menu(1, R.id.tv_option_me);
        idleUntil("download", () -> downloads.count == 1);
        EventBus.getDefault().unregister(downloads);
        assertEquals("下载成功！", ShadowToast.getTextOfLatestToast());
        String url = songs.get(1).getAudioUrl();
        // The saved file is named after the last path segment of the audio url, e.g. a url ending
        // in /a/b.mp3 gives b.mp3 in the external files directory.
        assertTrue(new File(page.getExternalFilesDir(null), url.substring(url.lastIndexOf('/') + 1)).length() > 0);
        // The downloaded song must head the audio history, at index 0.
        assertEquals(songs.get(1).getId(), AppPrefs.getAudioHistory(page).get(0).getId());

        // A second action on the same row: the tv_option_fail entry must start PlayMusicActivity
        // with that song as the serializable extra data.
        menu(1, R.id.tv_option_fail);
        Intent play = shadowOf(page).getNextStartedActivity();
        assertEquals(PlayMusicActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(songs.get(1).getId(), ((MusicBean) play.getSerializableExtra("data")).getId());
    }

    /**
     * Sets the write-settings app-op for this app's uid and package. MODE_ERRORED acts as a
     * refused grant and MODE_ALLOWED as a given one.
     */
    static void writeSettings(int mode) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), mode);
    }

    /** Ringtone: without the write-settings grant its screen opens; with it the song becomes the ringtone. */
    @Test
    public void setAsRingtone() {
        grantStorage();
        openWithSongs();
        // Refused first, so the same menu entry must send the user to the system write-settings
        // screen instead of setting anything.
        writeSettings(AppOpsManager.MODE_ERRORED);
        menu(0, R.id.tv_option_delete);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());

        // With the grant, the ringtone is set asynchronously, so the test waits for any toast
        // before checking its text and the default ringtone uri.
        writeSettings(AppOpsManager.MODE_ALLOWED);
        menu(0, R.id.tv_option_delete);
        idleUntil("ringtone", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("设置铃声成功！", ShadowToast.getTextOfLatestToast());
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(page, RingtoneManager.TYPE_RINGTONE));
    }

    /** Like: play/addOperation, local collection, the row's flag; again → uncollected. */
    @Test
    public void likeAndUnlike() {
        // The like request needs a session, which signIn provides; the refusals test covers the
        // case without one.
        signIn();
        openWithSongs();
        menu(0, R.id.tv_option_other);
        idleUntil("like", () -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The row's bean in the adapter carries the new flag after the answer.
        assertTrue(page.adapter.data.get(0).isLike());
        assertEquals(songs.get(0).getId(), AppPrefs.getMusicCollection(page).get(0).getId());

        // The reset matters because the unlike shows the same text as the like, so without it the
        // wait below would pass on the old toast.
        ShadowToast.reset();
        menu(0, R.id.tv_option_other);
        idleUntil("unlike", () -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.adapter.data.get(0).isLike());
        assertTrue(AppPrefs.getMusicCollection(page).isEmpty());
    }

    /** Refusals: without storage access a download only asks for it; without a session the like is
     *  refused and the row keeps its flag (the local list was written before the request). */
    @Test
    public void refusals() {
        // No grantStorage and no signIn here, so both the download and the like take their refused
        // paths.
        openWithSongs();
        menu(0, R.id.tv_option_me);
        // The download only asks for the permission: after idling there is no history entry and no
        // dialog.
        assertNotNull(shadowOf(page).getLastRequestedPermission());
        idle();
        assertTrue(AppPrefs.getAudioHistory(page).isEmpty());
        assertNull(ShadowDialog.getLatestDialog());

        menu(0, R.id.tv_option_other);
        idleUntil("refused", () -> "操作失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.adapter.data.get(0).isLike());
        // The refused like still leaves the song in the local collection, while the row's flag
        // stays false.
        assertEquals(1, AppPrefs.getMusicCollection(page).size());
    }

    /** Cancel keeps the song, confirm removes it from the stored list and the page. */
    @Test
    public void removeSong() {
        openWithSongs();
        // The row's delete button opens a confirm dialog; idle lets it show before its buttons are
        // looked up.
        row(page, 0, R.id.img_delete).performClick();
        idle();
        window(R.id.deleteCancelBtn).performClick();
        idle();
        // Cancel leaves both songs in the stored list.
        assertEquals(2, AppPrefs.getRingDetailsList(page).get(0).getMusicBeanList().size());

        row(page, 0, R.id.img_delete).performClick();
        idle();
        window(R.id.deleteConfirmBtn).performClick();
        idle();
        // Row 0 was removed, so the only song left must be songs.get(1).
        List<MusicBean> left = AppPrefs.getRingDetailsList(page).get(0).getMusicBeanList();
        assertEquals(1, left.size());
        assertEquals(songs.get(1).getId(), left.get(0).getId());
        assertEquals(1, page.adapter.data.size());
    }

    /** The delete dialog comes back with its song's name when the page is restored. */
    @Test
    public void removeSongDialogSurvivesARestore() {
        openWithSongs();
        row(page, 0, R.id.img_delete).performClick();
        idle();
        // The dialog is looked up by its tag in the restored activity's fragment manager, not in
        // the old page's.
        RingListDetailsActivity restored = restored(page);
        DeleteRingDialog dialog = (DeleteRingDialog) restored.getSupportFragmentManager().findFragmentByTag("DeleteRingDialog");
        TextView title = dialog.requireView().findViewById(R.id.deleteRingTitleTextView);
        // The title is rebuilt after the restore and still names the first song.
        assertEquals("确定要删除歌曲：" + songs.get(0).getMuTitle(), title.getText().toString());
    }

    /**
     * Types text into the latest dialog's edit_text and confirms it; the rename and the
     * description dialogs both use it.
     */
    static void input(String text) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_text)).setText(text);
        dialog.findViewById(R.id.confirm_button).performClick();
    }

    /** More → bulk edit shows the rows' delete buttons; edit → rename (cancel, then for real), description, cover, save. */
    @Test
    public void editList() {
        grantStorage();
        // The mine-list screen is built before the edit so the test can later check that its live
        // adapter shows the new name.
        MineRingListActivity mine = Robolectric.buildActivity(MineRingListActivity.class).setup().get();
        openWithSongs();
        // The more menu's choiceYes entry switches the rows to bulk edit, which makes each row's
        // delete button visible.
        page.img_more.performClick();
        window(R.id.choiceYes).performClick();
        assertEquals(View.VISIBLE, row(page, 1, R.id.img_delete).getVisibility());

        page.findViewById(R.id.tv_edit).performClick();
        // Robolectric records started activities without launching them, so the editor is built
        // from the recorded intent.
        Intent edit = shadowOf(page).getNextStartedActivity();
        EditRingListActivity editor = Robolectric.buildActivity(EditRingListActivity.class, edit).setup().get();
        assertEquals("夏天", editor.tv_name.getText().toString());
        editor.findViewById(R.id.rl_title).performClick();
        // Cancel closes the rename dialog without changing the name.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        editor.findViewById(R.id.rl_title).performClick();
        input("秋天");
        editor.findViewById(R.id.rl_title_desc).performClick();
        input("凉风");
        editor.findViewById(R.id.rl_item_avatar).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked cover comes back as an ACTION_GET_CONTENT result whose data is the image uri.
        Uri cover = Uri.parse("content://media/external/images/media/9");
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(cover));
        // tv_titleRight saves the edits. The stored list, the open detail page and the mine list
        // must all show them, and the song list keeps its two songs.
        editor.tv_titleRight.performClick();
        idle();
        assertTrue(editor.isFinishing());
        RingListDetails stored = AppPrefs.getRingDetailsList(page).get(0);
        assertEquals("秋天", stored.getRingtoneName());
        assertEquals("凉风", stored.getDescription());
        assertEquals(cover.toString(), stored.getPhotoUrl());
        assertEquals(2, stored.getMusicBeanList().size());
        assertEquals("秋天", page.tv_name.getText().toString());
        assertEquals("秋天", mine.ringListAdapter.data.get(0).getRingtoneName());
    }

    /** Delete: the confirm dialog removes the stored list and closes its page. */
    @Test
    public void deleteList() {
        openWithSongs();
        // Built after the list is stored, so its adapter starts with exactly one list.
        MineRingListActivity mine = Robolectric.buildActivity(MineRingListActivity.class).setup().get();
        assertEquals(1, mine.ringListAdapter.data.size());
        page.img_more.performClick();
        // The choiceNo entry of the more menu also opens the editor; its delete button asks for
        // confirmation with buttonOK.
        window(R.id.choiceNo).performClick();
        EditRingListActivity editor = Robolectric.buildActivity(EditRingListActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        editor.findViewById(R.id.tv_delete).performClick();
        window(R.id.buttonOK).performClick();
        // After idling, the stored list is gone, both the editor and the detail page it came from
        // are finishing, and the mine list's adapter is empty.
        idle();
        assertTrue(AppPrefs.getRingDetailsList(page).isEmpty());
        assertTrue(editor.isFinishing());
        assertTrue(page.isFinishing());
        assertEquals(0, mine.ringListAdapter.data.size());
    }
}
