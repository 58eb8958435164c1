/*
 * Tests collecting songs and wallpapers and the screens that list them, driving real activities
 * under Robolectric. Each test clicks the like control and waits for the success toast. It then
 * checks both stores: the local AppPrefs collection and the server list read back through
 * ServerApi. Finally it checks the MyCollectActivity tab that shows the item. Server calls need
 * the token that signIn stores, so each collecting test signs in first. myCollect builds the
 * collection screen in either mode, and serverCollection reads what the server holds for a type.
 */
package com.qg.music.wanneng.jobs.ringlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.util.AppPrefs;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.MediaDetailsActivity;
import com.qg.music.wanneng.activity.MyCollectActivity;
import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.activity.RingListDetailsActivity;
import com.qg.music.wanneng.bean.ImageListBean;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.bean.MusicListBean;
import com.qg.music.wanneng.fragment.MyCollectRingFragment;
import com.qg.music.wanneng.fragment.MyCollectWallpaperFragment;
import com.qg.music.wanneng.net.ServerApi;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Collect songs and wallpapers; my collections and my downloads list them. */
public class CollectTest extends RingListTestBase {

    /** The ids that the replacement answers to play/getOperationList for a type. */
    static List<String> serverCollection(int type) {
        List<String> ids = new ArrayList<>();
        // Only page 0 is asked for, so only ids on the first page come back; answer keeps running
        // the main looper until the listener has fired.
        Object list = answer(l -> ServerApi.getCollectionList(type, 0, l));
        if (list instanceof MusicListBean) {
            for (MusicBean m : ((MusicListBean) list).getList()) ids.add(m.getId());
        } else {
            // Any answer that is not a song list is cast to an image list, so an error answer (a
            // String array from answer) fails here with ClassCastException.
            for (MediaDetailsInfo m : ((ImageListBean) list).getPhotoList()) ids.add(m.getId());
        }
        return ids;
    }

    /**
     * The boolean goes into the isFromHistory extra: true gives the downloads view (title 我的下载)
     * and false gives collections (我的收藏), as the tests assert.
     */
    static MyCollectActivity myCollect(boolean downloads) {
        MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class,
                new Intent().putExtra("isFromHistory", downloads)).setup().get();
        // Runs work posted during setup, so fragment loads have filled their adapters before
        // callers read them.
        idle();
        return activity;
    }

    /** From the player: server and local list; the open ring list page and my collections show it, which plays it. */
    @Test
    public void collectSongFromPlayer() {
        signIn();
        List<MusicBean> songs = catalogue();
        // The collection screen is built before anything is collected, so the later asserts show
        // the open fragment refreshing in place, not a rebuilt one.
        MyCollectActivity mine = myCollect(false);
        MyCollectRingFragment ring = (MyCollectRingFragment) mine.pagerAdapter.fragments.get(0);
        assertEquals(0, ring.adapter.musicList.size());
        RingListDetailsActivity page = open(storedList("夏天", songs.get(0), songs.get(1)));
        // Row 1 is played, so songs.get(1) is the liked one and row 0 checks that its neighbour
        // stays unliked.
        PlayMusicActivity player = player(page, 1);
        player.findViewById(R.id.btn_like).performClick();
        idleUntil("collect", () -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.adapter.data.get(1).isLike());
        assertFalse(page.adapter.data.get(0).isLike());
        assertEquals(songs.get(1).getId(), AppPrefs.getMusicCollection(page).get(0).getId());
        // Type 2 is the song collection here; collectWallpaper reads type 1.
        assertEquals(songs.get(1).getId(), serverCollection(2).get(0));

        assertEquals("我的收藏", mine.tv_title.getText().toString());
        assertEquals(1, ring.adapter.musicList.size());
        // RecyclerView creates no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null.
        ring.recyclerView.measure(0, 0);
        ring.recyclerView.layout(0, 0, 1080, 1920);
        ring.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click's started intent is popped here and must carry the collected song as its data
        // extra.
        Intent play = shadowOf(mine).getNextStartedActivity();
        assertEquals(songs.get(1).getId(), ((MusicBean) play.getSerializableExtra("data")).getId());
    }

    /** From the wallpaper page: collected on the server and locally; my collections' wallpaper tab lists it and opens it. */
    @Test
    public void collectWallpaper() {
        signIn();
        // Wallpapers come from the server, so the collected id is one the server knows.
        ArrayList<MediaDetailsInfo> papers = ((ImageListBean) answer(l -> ServerApi.getResourceListByCategoryId(1, 0, 0, l))).getPhotoList();
        MediaDetailsActivity details = Robolectric.buildActivity(MediaDetailsActivity.class, new Intent()
                .putExtra("type", 1).putExtra("list", papers).putExtra("position", 0)
                .putExtra("page", -1).putExtra("categoryId", 0)).setup().get();
        idle();
        details.findViewById(R.id.iv_like).performClick();
        idleUntil("collect", () -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The id is read from the local store and compared with the server's type 1 list, so both
        // stores must hold the same wallpaper.
        String id = AppPrefs.getWallpaperCollection(details).get(0).getId();
        assertEquals(id, serverCollection(1).get(0));

        MyCollectActivity mine = myCollect(false);
        // Pager index 1 is the wallpaper tab; index 0 is the ring tab.
        MyCollectWallpaperFragment tab = (MyCollectWallpaperFragment) mine.pagerAdapter.fragments.get(1);
        assertEquals(id, tab.mediaList.get(0).getId());
        // The listener is called directly with a null view, so the item click must not depend on
        // the view.
        tab.adapter.onItemClickListener.onItemClick(tab.adapter, null, 0);
        assertEquals(MediaDetailsActivity.class.getName(),
                shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    /** My downloads: the ring tab lists the downloaded songs, newest as stored. */
    @Test
    public void myDownloads() {
        // With no download history saved, the ring tab starts empty.
        MyCollectActivity empty = myCollect(true);
        MyCollectRingFragment ring = (MyCollectRingFragment) empty.pagerAdapter.fragments.get(0);
        assertEquals(0, ring.adapter.musicList.size());

        MusicBean a = song("m01", "清晨的风");
        a.setMuDesc("");
        AppPrefs.saveAudioHistory(empty, a);
        // A new screen is built because the first one loaded its list at setup and does not see
        // the later save.
        MyCollectActivity mine = myCollect(true);
        assertEquals("我的下载", mine.tv_title.getText().toString());
        ring = (MyCollectRingFragment) mine.pagerAdapter.fragments.get(0);
        assertEquals(1, ring.adapter.musicList.size());
        assertEquals("m01", ring.adapter.musicList.get(0).getId());
    }
}
