/*
 * Hosts HomeFragment in a bare AppCompatActivity and tests the first video feed page. feed() adds
 * the fragment with commitNow and waits until the first child feed reports current position 0.
 * player() then takes the video view from one page of that feed. One test checks playback and that
 * the server records the watch; the other checks the pause and resume controls.
 */
package com.qg.music.wanneng.jobs.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.fragment.HomeChildFragment;
import com.qg.music.wanneng.fragment.HomeFragment;
import com.qg.music.wanneng.widget.MyVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home feed, hosted by a plain activity (no screen of the app adds HomeFragment). */
public class HomeFeedTest extends WallpaperTestBase {

    static HomeChildFragment feed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // currentPosition reaching 0 shows the feed has selected its first page, which the tests
        // expect to be playing.
        idleUntil("the video feed", () -> home.pageAdapter.fragments.get(0) != null
                && ((HomeChildFragment) home.pageAdapter.fragments.get(0)).currentPosition == 0);
        return (HomeChildFragment) home.pageAdapter.fragments.get(0);
    }

    static MyVideoPlayer player(HomeChildFragment feed, int page) {
        // Each page fragment holds its own MyVideoPlayer under R.id.video_view.
        return (MyVideoPlayer) feed.adapter.fragments.get(page).findView(R.id.video_view);
    }

    /**
     * This is a linear scan of catalogue(0). The wait below relies on each call reflecting the
     * server's current order.
     */
    static boolean inFirstBatch(String id) {
        for (MediaDetailsInfo info : catalogue(0)) {
            if (info.getId().equals(id)) return true;
        }
        return false;
    }

    @Test
    public void feedPlaysTheSelectedVideoAndRecordsTheWatch() {
        // Signing in comes first, because the watch record checked at the end is expected only for
        // a signed-in user.
        signIn();
        HomeChildFragment feed = feed();
        MediaDetailsInfo first = feed.mediaList.get(0);
        assertFalse(first.getMovUrl().isEmpty());
        MyVideoPlayer player = player(feed, 0);
        // The player's current URL must be the first video's address, unchanged.
        assertEquals(first.getMovUrl(), player.jzDataSource.getCurrentUrl().toString());
        assertTrue(player.isStatePlaying());
        // the server hands out the least recently watched videos first
        idleUntil("the watch record", () -> !inFirstBatch(first.getId()));
    }

    @Test
    public void playerControlsPauseAndResumeAndAnIdlePlayerIsNotPlaying() {
        HomeChildFragment feed = feed();
        // Page 1 is not selected, so its player must not be playing.
        assertFalse(player(feed, 1).isStatePlaying());

        MyVideoPlayer player = player(feed, 0);
        player.playLayout.performClick();
        // a player still preparing is released by the pause (JiaoZi), so the next tap starts it again
        assertFalse(player.isStatePlaying());
        // After the pause, the centre play icon is visible. It hides again once playback resumes.
        assertEquals(View.VISIBLE, player.centerPlayIcon.getVisibility());
        player.playLayout.performClick();
        assertTrue(player.isStatePlaying());
        assertEquals(View.INVISIBLE, player.centerPlayIcon.getVisibility());
    }
}
