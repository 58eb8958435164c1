/*
 * Tests creating ring lists through AddRingListDialogKt from MineRingListActivity and from the
 * player's more-menu. They also cover opening and playing a list, adding a song to an existing
 * list through RingListDialog, and the ids given after a deletion. Lists are made with
 * ServerApi.createRingList via storedList, or by the dialog. Results are checked through
 * AppPrefs.getRingDetailsList and the visible adapters. Screens are driven by clicks: idle runs
 * posted work, and each started intent is taken from the shadow and built into the next activity
 * by hand.
 */
package com.qg.music.wanneng.jobs.ringlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.media.save.RingListDialog;
import app.util.AppPrefs;

import com.qg.music.wanneng.MyApplication;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.MineRingListActivity;
import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.activity.RingListDetailsActivity;
import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.bean.RingListDetails;
import com.qg.music.wanneng.dialog.AddRingListDialogKt;
import com.qg.music.wanneng.net.ServerApi;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Create, browse and open the user's ring lists. */
public class RingListTest extends RingListTestBase {

    /**
     * The dialog is added by a fragment transaction that runs on the main looper, so idle must run
     * first or findFragmentByTag returns null.
     */
    static AddRingListDialogKt addDialog(FragmentActivity activity) {
        idle();
        return (AddRingListDialogKt) activity.getSupportFragmentManager().findFragmentByTag("AddRingListDialogKt");
    }

    /** From MineRingListActivity: name (counter), description, cover through the picker, create. */
    @Test
    public void createFromMineRingList() {
        // Storage is granted up front so the cover button opens the picker directly;
        // createFromPlayerMenuRefusesEmptyName covers the ungranted path.
        grantStorage();
        MineRingListActivity activity = Robolectric.buildActivity(MineRingListActivity.class).setup().get();
        activity.findViewById(R.id.tv_create).performClick();
        AddRingListDialogKt dialog = addDialog(activity);
        dialog.binding.etName.setText("晨间铃声");
        // 晨间铃声 has 4 characters, so the counter reads 4 against 12.
        assertEquals("4/12", dialog.binding.countText.getText().toString());
        // The name only becomes the list name once btnRename copies it into ringtoneNameText.
        dialog.binding.btnRename.performClick();
        assertEquals("晨间铃声", dialog.binding.ringtoneNameText.getText().toString());

        dialog.binding.btnNewName.performClick();
        // The description comes from the prompt that btnNewName opens.
        SongMenuTest.input("早起用");
        assertEquals("早起用", dialog.binding.descriptionText.getText().toString());

        dialog.binding.btnPickMedia.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri cover = Uri.parse("content://media/external/images/media/7");
        // A successful pick is delivered with this content uri, and creation stores the uri string
        // unchanged as the photo url.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(cover));
        idle();

        dialog.binding.btnCreate.performClick();
        idle();
        assertEquals("新建铃单成功！", ShadowToast.getTextOfLatestToast());
        List<RingListDetails> stored = AppPrefs.getRingDetailsList(activity);
        assertEquals(1, stored.size());
        // On an empty store the first list gets id "1".
        assertEquals("1", stored.get(0).getId());
        assertEquals("晨间铃声", stored.get(0).getRingtoneName());
        assertEquals(cover.toString(), stored.get(0).getPhotoUrl());
        assertEquals("早起用", stored.get(0).getDescription());
        // The activity's adapter shows the new list without the activity being rebuilt.
        assertEquals(1, activity.ringListAdapter.data.size());
    }

    /** From the player's more-menu; an empty name or description is refused; the cover needs storage access. */
    @Test
    public void createFromPlayerMenuRefusesEmptyName() {
        MusicBean a = song("m01", "清晨的风");
        // No storage permission is granted in this test, so the cover path must ask for it first.
        PlayMusicActivity activity = player(a);
        activity.findViewById(R.id.btn_more).performClick();
        activity.morePopup.popupWindow.getContentView().findViewById(R.id.add_ring_list).performClick();
        AddRingListDialogKt dialog = addDialog(activity);
        dialog.binding.btnRename.performClick();
        // Renaming with an empty name leaves the name null and keeps the edit layout open.
        assertNull(dialog.ringListDetails.getRingtoneName());
        assertEquals(View.VISIBLE, dialog.binding.editLayout.getVisibility());
        dialog.binding.btnNewName.performClick();
        // A description of only a space is refused: its prompt stays showing and the description
        // stays null.
        SongMenuTest.input(" ");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(dialog.ringListDetails.getDescription());
        // no storage access: the cover asks for it first, no picker
        dialog.binding.btnPickMedia.performClick();
        idle();
        // The explanation window is a popup, so it is found through window(), not through the
        // activity's views.
        window(R.id.permissionCheckOkBtn).performClick();
        // Only the second requested permission is checked: the read permission at index 1.
        assertEquals("android.permission.READ_EXTERNAL_STORAGE", shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
        // The permission request is recorded as a started activity with this action, and no picker
        // intent is started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        dialog.binding.etName.setText("我的铃单");
        dialog.binding.btnRename.performClick();
        // After the refusals, a valid name alone is enough to create the list.
        dialog.binding.btnCreate.performClick();
        idle();
        assertEquals("我的铃单", AppPrefs.getRingDetailsList(activity).get(0).getRingtoneName());
    }

    /** My lists → open one → play all, or one song; an empty one plays nothing. */
    @Test
    public void browseOpenAndPlay() {
        MusicBean a = song("m01", "清晨的风");
        MusicBean b = song("m02", "夏夜蝉鸣");
        storedList("空铃单");
        // 空铃单 is stored first, so it is row 0 and the two-song list 夏天 is row 1.
        storedList("夏天", a, b);
        MineRingListActivity mine = Robolectric.buildActivity(MineRingListActivity.class).setup().get();
        assertEquals(2, mine.ringListAdapter.data.size());
        mine.ringListAdapter.onItemClickListener.onItemClick(mine.ringListAdapter, null, 1);
        Intent open = shadowOf(mine).getNextStartedActivity();
        // The details page is built from the exact intent that the row click started.
        RingListDetailsActivity details = Robolectric.buildActivity(RingListDetailsActivity.class, open).setup().get();
        assertEquals("夏天", details.tv_name.getText().toString());
        assertEquals(2, details.adapter.data.size());

        details.findViewById(R.id.img_play).performClick();
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(PlayMusicActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("m01", ((MusicBean) play.getSerializableExtra("data")).getId());
        // Play all starts at the first song, m01, and writes the whole list (2 songs) as the play
        // list.
        assertEquals(2, AppPrefs.getAudioPlayList(details).size());

        // A single row starts the player on that row's song, here row 1 → m02.
        details.adapter.onItemClickListener.onItemClick(details.adapter, null, 1);
        assertEquals("m02", ((MusicBean) shadowOf(details).getNextStartedActivity().getSerializableExtra("data")).getId());

        // an empty list has nothing to play
        mine.ringListAdapter.onItemClickListener.onItemClick(mine.ringListAdapter, null, 0);
        RingListDetailsActivity empty = Robolectric.buildActivity(RingListDetailsActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        empty.findViewById(R.id.img_play).performClick();
        assertEquals("当前歌单暂无歌曲", ShadowToast.getTextOfLatestToast());
        // Playing an empty list only shows a toast; no activity is started.
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    /** From the player's menu (reload): pick a list → the song is in it; again (btn_see) → refused. */
    @Test
    public void addSongToExistingList() {
        MusicBean a = song("m01", "清晨的风");
        storedList("空铃单");
        // Both lists start empty, so the song can only come from the add below.
        storedList("夏天");
        PlayMusicActivity activity = player(a);
        activity.findViewById(R.id.btn_more).performClick();
        activity.morePopup.popupWindow.getContentView().findViewById(R.id.reload).performClick();
        RingListDialog dialog = activity.morePopup.ringPopup;
        // Row 1 (夏天) is selected before confirming.
        dialog.adapter.onItemClickListener.onItemClick(dialog.adapter, null, 1);
        dialog.confirmButton.performClick();
        List<RingListDetails> stored = AppPrefs.getRingDetailsList(activity);
        // Only the selected list gains the song; row 0 stays empty.
        assertEquals(0, stored.get(0).getMusicBeanList().size());
        assertEquals("m01", stored.get(1).getMusicBeanList().get(0).getId());
        assertFalse(dialog.dialog.isShowing());

        // Posted work runs before the second attempt, which goes through btn_see and listDialog to
        // the same list.
        idle();
        activity.findViewById(R.id.btn_see).performClick();
        dialog = activity.listDialog;
        dialog.adapter.onItemClickListener.onItemClick(dialog.adapter, null, 1);
        dialog.confirmButton.performClick();
        assertEquals("铃声已在铃单中", ShadowToast.getTextOfLatestToast());
        // The refused duplicate leaves the list at one song.
        assertEquals(1, AppPrefs.getRingDetailsList(activity).get(1).getMusicBeanList().size());
    }

    /** With no list yet: the empty view's "new list" opens the create dialog, and the new list shows in the dialog. */
    @Test
    public void newListFromAddDialog() {
        MusicBean a = song("m01", "清晨的风");
        PlayMusicActivity activity = player(a);
        activity.findViewById(R.id.btn_more).performClick();
        activity.morePopup.popupWindow.getContentView().findViewById(R.id.reload).performClick();
        RingListDialog dialog = activity.morePopup.ringPopup;
        // With no stored lists, the dialog shows its empty view.
        assertEquals(View.VISIBLE, dialog.emptyView.getVisibility());
        dialog.createButton.performClick();
        AddRingListDialogKt create = addDialog(activity);
        create.binding.etName.setText("新铃单");
        create.binding.btnRename.performClick();
        create.binding.btnCreate.performClick();
        idle();
        // After creation the open dialog refreshes in place: the empty view is hidden and the new
        // list is its one row.
        assertEquals(View.GONE, dialog.emptyView.getVisibility());
        assertEquals(1, dialog.adapter.data.size());
    }

    /** A list made after a deletion gets an id that no stored list holds. */
    @Test
    public void aListMadeAfterADeletionGetsAFreeId() {
        RingListDetails first = storedList("一");
        storedList("二");
        // After one of the two lists is deleted, one remains; an id taken only from the list count
        // could then repeat the remaining list's id.
        answer(l -> ServerApi.deleteRingListDetails(first.getId(), l));
        storedList("三");
        List<RingListDetails> stored = AppPrefs.getRingDetailsList(MyApplication.getInstance());
        assertEquals(2, stored.size());
        assertNotEquals(stored.get(0).getId(), stored.get(1).getId());
    }
}
