/*
 * Robolectric tests of the main screen's rank tab and ring tab. The rank test opens a list's
 * second page, plays a song from it, and uses the back key to step out of the second page and then
 * out of the tab. The ring test loads a category to its end, plays a marked song, and uses a
 * category tile to turn the pager to another category with its own adapter.
 */
package com.qg.music.wanneng.jobs.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.adapter.MusicListAdapterK;
import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.fragment.RankMusicFragment;
import com.qg.music.wanneng.fragment.RingFragmentK;

import java.util.List;

import org.junit.Test;

/** The rank and ring tabs. */
public class RankRingTest extends LocalTestBase {

    @Test
    public void rankListOpensItsSecondPageAndPlaysASong() {
        MainActivity main = startMain();
        tap(main.findViewById(R.id.ll_rank));
        RankMusicFragment rank = main.rankMusicFragment;
        idleUntil("the rank lists", () -> rank.binding.secondRecyclerView.getChildCount() > 0);
        // Three rank categories, and each list card on the first page previews three songs inside
        // list_item_container.
        assertEquals(3, rank.categoryAdapter.getItemCount());

        View firstList = rank.binding.secondRecyclerView.getChildAt(0);
        assertEquals(3, ((ViewGroup) firstList.findViewById(R.id.list_item_container)).getChildCount());
        // Play-all switches pages at once: isSecondPage, the swapped visibilities and a musicList
        // sized to that category's songs are all checked right after the tap.
        tap(firstList.findViewById(R.id.btn_play_all));
        assertTrue(rank.isSecondPage);
        assertEquals(View.VISIBLE, rank.binding.clMoreView.getVisibility());
        assertEquals(View.GONE, rank.binding.rvRank.getVisibility());
        assertEquals(rank.categoryAdapter.data.get(0).getMusicBeans().size(), rank.musicList.size());

        RecyclerView songs = rank.binding.firstRecyclerView;
        tap(songs.getChildAt(1).findViewById(R.id.cl_root));
        PlayMusicActivity player = follow(main, PlayMusicActivity.class);
        assertEquals(rank.musicList.get(1).getId(), player.currentMusic.getId());
        idleUntil("the song to play", () -> service.player.mediaPlayer != null && service.player.mediaPlayer.isPlaying());
        // The second-page adapter marks row 1, the row that was tapped.
        assertEquals(1, rank.musicAdapter.selectedPosition);

        // back leaves the second page first, then the tab
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(rank.isSecondPage);
        assertEquals(View.VISIBLE, rank.binding.rvRank.getVisibility());
        assertEquals(View.GONE, rank.binding.clMoreView.getVisibility());

        // a second list shows its own songs
        tap(rank.binding.secondRecyclerView.getChildAt(1).findViewById(R.id.btn_play_all));
        idle();
        List<MusicBean> second = rank.categoryAdapter.data.get(1).getMusicBeans();
        assertTrue(songs.getChildCount() > 0);
        // Only the laid-out rows are compared, one by one against the second category's titles, to
        // show the song list was refilled rather than left with the first category's songs.
        for (int i = 0; i < songs.getChildCount(); i++) {
            assertEquals(second.get(i).getMuTitle(), ((TextView) songs.getChildAt(i).findViewById(R.id.mc_title)).getText().toString());
        }
        // Two back keys: the first leaves the second page, and the second leaves the rank tab for
        // localMusicFragment.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.currentFragment == main.localMusicFragment);
    }

    @Test
    public void ringtonePagesLoadMoreAndATappedSongPlaysMarked() {
        MainActivity main = startMain();
        tap(main.findViewById(R.id.ll_ring));
        RingFragmentK ring = main.ringFragment;
        // The category strip's 11 items are counted directly on the adapter, before any page has
        // loaded.
        assertEquals(11, ring.binding.recyclerView.getAdapter().getItemCount());
        idleUntil("the first page", () -> ring.viewPagerAdapter.adapterCache.get(0) != null
                && ring.viewPagerAdapter.adapterCache.get(0).data.size() == 10);
        MusicListAdapterK page = ring.viewPagerAdapter.adapterCache.get(0);

        // scrolled to the end, the list asks for page 2: the whole category (20 songs), then no more
        RecyclerView list = (RecyclerView) find(ring.binding.viewPager, R.id.container);
        // Scrolling to the last row makes the list ask for page 2. That brings the category to its
        // full 20 songs, after which loadMoreEnabled is false.
        list.scrollToPosition(page.getItemCount() - 1);
        idleUntil("the second page", () -> page.data.size() == 20);
        assertFalse(page.loadMoreEnabled);

        list.scrollToPosition(0);
        idle();
        tap(list.getChildAt(2).findViewById(R.id.cl_root));
        PlayMusicActivity player = follow(main, PlayMusicActivity.class);
        assertEquals(page.data.get(2).getId(), player.currentMusic.getId());
        idleUntil("the song to play", () -> service.player.mediaPlayer != null && service.player.mediaPlayer.isPlaying());
        assertEquals(2, page.selectedPosition);
        // Row 2 shows as both the adapter's selectedPosition and the selected state of
        // mc_ischecked.
        assertTrue(list.getChildAt(2).findViewById(R.id.mc_ischecked).isSelected());

        // a category tile turns the pager to its page, which loads its own songs
        tap(ring.binding.recyclerView.getChildAt(3).findViewById(R.id.category_image));
        assertEquals(3, ring.binding.viewPager.getCurrentItem());
        idleUntil("category 3", () -> ring.viewPagerAdapter.adapterCache.get(3) != null
                && ring.viewPagerAdapter.adapterCache.get(3).data.size() == 2);
        assertNotEquals(page, ring.viewPagerAdapter.adapterCache.get(3));
    }
}
