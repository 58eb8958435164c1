/*
 * Tests the search-as-you-type screen, SearchMusicActivity, reusing SearchTest's setup and helpers
 * without extending it. typed builds the activity, types a query and waits until the adapter holds
 * the expected number of rows; the tests then act on rows through SearchTest.row. songActions logs
 * in through SearchTest.login and grants access only halfway through, so the same download button
 * first shows a permission dialog and then downloads. collectFailsWithoutLogin covers the refused
 * collect.
 */
package com.qg.music.wanneng.jobs.search;

import static com.qg.music.wanneng.jobs.search.SearchTest.app;
import static com.qg.music.wanneng.jobs.search.SearchTest.row;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.qg.music.wanneng.AppTest;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.activity.SearchMusicActivity;
import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.dialog.PermissionCheckDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.util.AppPrefs;

/** Searching music as you type in SearchMusicActivity. */
public class SearchMusicTest extends AppTest {

    @Before
    public void sharedStorage() {
        new SearchTest().sharedStorage();
    }

    /**
     * Waiting on the exact count makes sure the answer for this text has arrived, not an empty
     * list left from before.
     */
    static SearchMusicActivity typed(String text, int count) {
        SearchMusicActivity a = Robolectric.buildActivity(SearchMusicActivity.class, new Intent(app(), SearchMusicActivity.class)).setup().get();
        a.et_search.setText(text);
        idleUntil("results", () -> a.musicAdapter.data.size() == count);
        return a;
    }

    @Test
    public void typingSearches() {
        SearchMusicActivity a = typed("阿福", 2);
        // With 阿福 the first of the two results has the title 接电话啦.
        assertEquals("接电话啦", a.musicAdapter.data.get(0).getMuTitle());
        // a word with no match, then an empty box, clear the list
        a.et_search.setText("没有这首");
        // A word with no match empties the list; the prefix 阿 brings back the same two songs.
        idleUntil("no results", () -> a.musicAdapter.data.isEmpty());
        a.et_search.setText("阿");
        idleUntil("results", () -> a.musicAdapter.data.size() == 2);
        a.et_search.setText("");
        // Emptying the box clears the list right away, so no wait is needed before the assertion.
        assertTrue(a.musicAdapter.data.isEmpty());

        a.et_search.setText("夏夜");
        idleUntil("results", () -> a.musicAdapter.data.size() == 1);
        row(a.recyclerView, 0).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayMusicActivity.class.getName(), play.getComponent().getClassName());
        // Tapping the single 夏夜 result opens the player with song m02 as the data extra.
        assertEquals("m02", ((MusicBean) play.getSerializableExtra("data")).getId());
    }

    @Test
    public void songActions() {
        SearchTest.login();
        SearchMusicActivity a = typed("阿福", 2);

        row(a.recyclerView, 0).findViewById(R.id.ll_collect).performClick();
        idleUntil("collected", () -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.musicAdapter.data.get(0).isLike());

        // The ll_ring_set button of row 0 records that row's song, m03, first in the audio
        // history.
        row(a.recyclerView, 0).findViewById(R.id.ll_ring_set).performClick();
        assertEquals("m03", AppPrefs.getAudioHistory(app()).get(0).getId());

        // download and share need all-files access first
        row(a.recyclerView, 1).findViewById(R.id.ll_download).performClick();
        // Without all-files access the download shows the permission fragment tagged dialog and
        // creates no operationHelper.
        shadowOf(a.getMainLooper()).idle();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("dialog"));
        assertNull(a.operationHelper);

        SearchTest.grantAll();
        row(a.recyclerView, 1).findViewById(R.id.ll_download).performClick();
        idleUntil("downloaded", () -> "下载成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The ll_set_alarm button shares the song; the test waits until a chooser intent is
        // queued.
        row(a.recyclerView, 1).findViewById(R.id.ll_set_alarm).performClick();
        idleUntil("shared", () -> {
            Intent next = shadowOf(a).peekNextStartedActivity();
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction());
        });
    }

    @Test
    public void collectFailsWithoutLogin() {
        SearchMusicActivity a = typed("阿福", 2);
        row(a.recyclerView, 0).findViewById(R.id.ll_collect).performClick();
        idleUntil("refused", () -> "操作失败！".equals(ShadowToast.getTextOfLatestToast()));
        // The row's like flag stays false after the refused collect.
        assertFalse(a.musicAdapter.data.get(0).isLike());
    }
}
