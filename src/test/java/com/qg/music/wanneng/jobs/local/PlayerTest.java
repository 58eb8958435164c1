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
import android.widget.SeekBar;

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
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.AppPrefs;

/** G1 to G4: the full player and the service behind it. */
public class PlayerTest extends LocalJobTest {
    MainActivity main;
    List<MusicBean> queue;

    /** Opens the ring tab and taps its song at index, as a user starts the player. */
    PlayMusicActivity playFromRingTab(int index) {
        main = startMain();
        tap(main.findViewById(R.id.ll_ring));
        RingFragmentK ring = main.ringFragment;
        idleUntil("the ring list", () -> ring.viewPagerAdapter.adapterCache.get(0) != null
                && ring.viewPagerAdapter.adapterCache.get(0).data.size() == 10);
        queue = ring.viewPagerAdapter.adapterCache.get(0).data;
        RecyclerView list = (RecyclerView) find(ring.binding.viewPager, R.id.container);
        tap(list.getChildAt(index).findViewById(R.id.cl_root));
        PlayMusicActivity player = follow(main, PlayMusicActivity.class);
        waitPlaying(queue.get(index));
        return player;
    }

    void waitPlaying(MusicBean song) {
        idleUntil(song.getMuTitle() + " to play", () -> service.currentMusic != null
                && song.getId().equals(service.currentMusic.getId())
                && service.player.mediaPlayer != null && service.player.mediaPlayer.isPlaying());
    }

    @Test
    public void playerControlsDriveTheService() {
        PlayMusicActivity player = playFromRingTab(1);
        idleUntil("a progress tick", () -> player.playing);

        tap(player.findViewById(R.id.img_play));
        assertTrue(service.paused);
        assertFalse(service.player.mediaPlayer.isPlaying());
        assertFalse(player.playing);
        tap(player.findViewById(R.id.img_play));
        idleUntil("playing again", () -> service.player.mediaPlayer.isPlaying() && player.playing);

        tap(player.findViewById(R.id.img_next));
        waitPlaying(queue.get(2));
        assertEquals(queue.get(2).getId(), player.currentMusic.getId());
        tap(player.findViewById(R.id.img_prev));
        waitPlaying(queue.get(1));
        assertEquals(queue.get(1).getMuTitle(), player.tv_title.getText().toString());

        // seek: the bar's position goes to the player
        player.seekBar.setProgress(1500);
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(player.seekBar);
        idle();
        assertTrue(service.player.mediaPlayer.getCurrentPosition() >= 1500);

        // loop mode: list -> single -> shuffle -> list, the icon and the service follow
        int[] icons = {R.drawable.qb_all_play, R.drawable.qb_play_one, R.drawable.qb_loop};
        for (int i = 0; i < 3; i++) {
            tap(player.img_loop);
            assertEquals(icons[i], shadowOf(player.img_loop.getDrawable()).getCreatedFromResId());
            assertEquals((i + 1) % 3, service.loopMode);
        }

        // the queue popup marks the song and plays another one
        tap(player.findViewById(R.id.btn_more));
        PopupWindow popup = player.morePopup.popupWindow;
        assertTrue(popup.isShowing());
        RecyclerView rows = popup.getContentView().findViewById(R.id.rv);
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals(1, player.morePopup.listAdapter.selectedPosition);
        tap(rows.getChildAt(4).findViewById(R.id.cl_root));
        waitPlaying(queue.get(4));
        assertEquals(queue.get(4).getId(), player.currentMusic.getId());
        tap(popup.getContentView().findViewById(R.id.cv_loop_type));
        assertEquals(1, service.loopMode);
        popup.dismiss();
        assertEquals(1, player.loopIndex);
    }
}
