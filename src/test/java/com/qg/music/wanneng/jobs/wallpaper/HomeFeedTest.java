package com.qg.music.wanneng.jobs.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.qg.music.wanneng.AppTest;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.fragment.HomeChildFragment;
import com.qg.music.wanneng.fragment.HomeFragment;
import com.qg.music.wanneng.fragment.MediaChildAdFragment;
import com.qg.music.wanneng.widget.MyVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;

/** K1: the home feed, hosted by a plain activity (no screen of the app adds HomeFragment). */
public class HomeFeedTest extends AppTest {
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void feedLoadsVideoPagesAndPlaysTheSelectedOne() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        idleUntil("the video feed", () -> home.pageAdapter.fragments.get(0) != null
                && ((HomeChildFragment) home.pageAdapter.fragments.get(0)).currentPosition == 0);
        HomeChildFragment child = (HomeChildFragment) home.pageAdapter.fragments.get(0);

        assertEquals("videos", child.mediaList.get(0).getMovUrl().isEmpty() ? "images" : "videos");
        MediaChildAdFragment page = child.adapter.fragments.get(0);
        MyVideoPlayer player = (MyVideoPlayer) page.findView(R.id.video_view);
        assertEquals(child.mediaList.get(0).getMovUrl(), player.jzDataSource.getCurrentUrl().toString());
        System.out.println("STATE " + player.state);
        assertTrue(player.isStatePlaying());
    }
}
