/*
 * Robolectric tests that put the older RingFragment into MainActivity's frame by hand and drive
 * it. They cover the category tabs, collecting and playing a row, the row's download and ringtone
 * actions, and the cut-down category list when the stored isOpen flag is set. Each test starts the
 * main screen and swaps the fragment in with addRingFragment. It then takes the first category
 * page from the fragment managers and waits for its ten rows before tapping.
 */
package com.qg.music.wanneng.jobs.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.RingtoneManager;
import android.view.View;

import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.fragment.RingChildFragment;
import com.qg.music.wanneng.fragment.RingFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.util.AppPrefs;

/** The older ring tab, which no screen adds; here the main screen adds it. */
public class OldRingTabTest extends LocalTestBase {

    /**
     * commitNow makes the replace synchronous, so tabLayout and the adapters exist as soon as this
     * returns; idle() then lets work posted by the fragment run.
     */
    RingFragment addRingFragment(MainActivity main) {
        RingFragment ring = new RingFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, ring).commitNow();
        idle();
        return ring;
    }

    RingChildFragment page(RingFragment ring, int index) {
        return (RingChildFragment) ring.pageAdapter.getItem(index);
    }

    @Test
    public void listsACategoryCollectsASongAndPlaysIt() {
        MainActivity main = startMain();
        RingFragment ring = addRingFragment(main);
        // Twelve tabs is the count with isOpen unset; teenagerModeKeepsTwoCategories shows it
        // drops to two when the flag is on.
        assertEquals(12, ring.tabLayout.getTabCount());
        idleUntil("the recommend strip", () -> ring.recommendAdapter != null && ring.recommendAdapter.getItemCount() > 0);
        // The test takes the first child of the first fragment in the main screen's manager as the
        // first category page, the one the pager has built.
        RingChildFragment hot = (RingChildFragment) main.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        idleUntil("the first page", () -> hot.adapter.data.size() == 10 && hot.recyclerView.getChildCount() > 0);

        View row = hot.recyclerView.getChildAt(0);
        tap(row.findViewById(R.id.ll_collect));
        // isLike is read only after the collect answer's toast appears, because the like is
        // applied when that answer arrives.
        idleUntil("the collect answer", () -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(hot.adapter.data.get(0).isLike());
        assertEquals(hot.adapter.data.get(0).getId(), AppPrefs.getMusicCollection(app).get(0).getId());

        tap(hot.recyclerView.getChildAt(0));
        PlayMusicActivity player = follow(main, PlayMusicActivity.class);
        assertEquals(hot.adapter.data.get(0).getId(), player.currentMusic.getId());
    }

    @Test
    public void rowActionsSetTheRingtoneAndDownload() {
        // Granted before startMain so the row's download and ringtone taps are not stopped by a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        MainActivity main = startMain();
        addRingFragment(main);
        RingChildFragment hot = (RingChildFragment) main.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        idleUntil("the first page", () -> hot.adapter.data.size() == 10 && hot.recyclerView.getChildCount() > 0);

        tap(hot.recyclerView.getChildAt(0).findViewById(R.id.ll_download));
        idleUntil("the download", () -> "下载成功！".equals(ShadowToast.getTextOfLatestToast()));
        tap(hot.recyclerView.getChildAt(0).findViewById(R.id.ll_ring_set));
        idleUntil("the ringtone", () -> "设置铃声成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void teenagerModeKeepsTwoCategories() {
        // The flag is written to this preferences file before startMain, so the fragment reads it
        // when it builds its tabs.
        app.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", 0).edit().putBoolean("isOpen", true).commit();
        MainActivity main = startMain();
        RingFragment ring = addRingFragment(main);
        assertEquals(2, ring.tabLayout.getTabCount());
        assertEquals("搞笑来电", ring.tabTitles.get(0));
        ring.showCategories();
        assertEquals("暂无更多", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, ring.rv_category.getVisibility());
    }
}
