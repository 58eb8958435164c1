/*
 * Keeps one MediaPlayerHelper and the saved list in memory and steers them from three inputs:
 * control broadcasts through ControlReceiver, end-of-song calls to handlePlayCompletion, and start
 * intents that set the sleep timer. currentIndex ties currentMusic to its place in musicList, and
 * playNext and playPrevious step from it, so the list must be current before a song is matched.
 * The paused flag is shared with the player callback and the countdown's filter. onDestroy undoes
 * what onCreate and the timer set up: the receiver, the subscription and the native player.
 */
package com.qg.music.wanneng.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.qg.music.wanneng.bean.MusicBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.service.helpers.CountdownObserver;
import app.service.helpers.NotPausedPredicate;
import app.util.AppPrefs;
import app.util.MediaPlayerHelper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

/**
 * Background player started by MainActivity. Plays the saved play list (AppPrefs.getAudioPlayList)
 * with MediaPlayerHelper, answers the screens' MUSIC_CONTROL_* broadcasts and reports back with
 * MUSIC_AUTO_* broadcasts. Loop modes: 0 list loop, 1 single loop, 2 shuffle.
 */
public class PlayerService extends Service {
    public MediaPlayerHelper player;
    public List<MusicBean> musicList = new ArrayList<>();
    public MusicBean currentMusic;
    /**
     * -1 means the current song was not found in musicList (or none has played); playNext then
     * starts at index 0.
     */
    public int currentIndex = -1;
    /**
     * Any value other than 1 or 2 acts as list loop: completion only restarts on 1, and playNext
     * only picks randomly on 2.
     */
    public int loopMode = 0;
    /**
     * True while nothing plays. The sleep countdown only counts while it is false.
     */
    public boolean paused = true;
    /**
     * Sleep timer: the length that was set and the time left, in ms.
     */
    public long autoClose = 0;
    public long countdownMillis = 0;
    /**
     * Held so a new timer or onDestroy can cancel the running one; null when no timer runs.
     */
    public Disposable countdown;
    public ControlReceiver controlReceiver;
    public Random random = new Random();

    /**
     * MediaPlayerHelper's callback; errors go to the screens as MUSIC_AUTO_PLAY_ERROR.
     */
    public static class PlayerCallbackImpl implements MediaPlayerHelper.PlayerCallback {
        public final PlayerService service;

        public PlayerCallbackImpl(PlayerService service) {
            this.service = service;
        }

        public void onError(String message) {
            // Marked paused before the broadcasts go out, so the sleep countdown stops counting
            // during a failed load.
            service.paused = true;
            Intent intent = new Intent();
            intent.setAction("MUSIC_AUTO_PLAY_ERROR");
            intent.putExtra("MUSIC_PARAMS_ERROR_MESSAGE", message);
            service.sendBroadcast(intent);
            // The pause broadcast follows the error, so screens show the message and then switch
            // to their paused state.
            Intent pauseIntent = new Intent();
            pauseIntent.setAction("MUSIC_AUTO_PAUSE");
            service.sendBroadcast(pauseIntent);
        }
    }

    public class ControlReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("MUSIC_CONTROL_PLAY".equals(action)) {
                resume();
            } else if ("MUSIC_CONTROL_PAUSE".equals(action)) {
                pause();
            } else if ("MUSIC_CONTROL_PLAY_NEW".equals(action)) {
                // The screens announce the new song themselves; the play list was saved before.
                loadPlayList();
                // The list is reloaded first so playMusic finds the song's index in the list the
                // screen just saved.
                playMusic((MusicBean) intent.getExtras().get("MUSIC_PARAMS_CURRENT_DATA"));
            } else if ("MUSIC_CONTROL_PLAY_GO_FRONT".equals(action)) {
                playPrevious();
            } else if ("MUSIC_CONTROL_PLAY_GO_NEXT".equals(action)) {
                playNext();
            } else if ("MUSIC_CONTROL_PLAY_LOOP_TYPE".equals(action)) {
                setLoopMode(intent.getIntExtra("MUSIC_PARAMS_LOOP_TYPE", 0));
            } else if ("MUSIC_CONTROL_PLAY_SEEK_TO_PROGRESS".equals(action)) {
                seekTo(intent.getIntExtra("MUSIC_PARAMS_SET_PROGRESS", 0));
            }
        }
    }

    /**
     * Called by MediaPlayerHelper when a song ends: single loop plays it again, otherwise the next
     * (or, in shuffle, a random) song of the list starts; with no list playback stops.
     */
    public static void handlePlayCompletion(PlayerService service) {
        // Single loop wins even with an empty list, since restart does not need musicList.
        if (service.loopMode == 1) {
            service.player.restart();
        } else if (service.musicList.isEmpty()) {
            service.pause();
        } else {
            service.playNext();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The callback holds this service, so errors can reach the same paused flag and
        // broadcasts.
        player = new MediaPlayerHelper(this, new PlayerCallbackImpl(this));
        loopMode = AppPrefs.getLoopMode(this);
        // Ensures musicList is never null, so the isEmpty checks below are valid from the first
        // broadcast.
        loadPlayList();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("MUSIC_CONTROL_PLAY");
        intentFilter.addAction("MUSIC_CONTROL_PAUSE");
        intentFilter.addAction("MUSIC_CONTROL_PLAY_NEW");
        intentFilter.addAction("MUSIC_CONTROL_PLAY_GO_FRONT");
        intentFilter.addAction("MUSIC_CONTROL_PLAY_GO_NEXT");
        intentFilter.addAction("MUSIC_CONTROL_PLAY_LOOP_TYPE");
        intentFilter.addAction("MUSIC_CONTROL_PLAY_SEEK_TO_PROGRESS");
        controlReceiver = new ControlReceiver();
        registerReceiver(controlReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * A start intent carrying MUSIC_PARAMS_AUTO_CLOSE (ms, long) sets the sleep timer; 0 turns it
     * off.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("MUSIC_PARAMS_AUTO_CLOSE")) {
            // Missing or non-long extras read as 0, which turns the timer off rather than failing.
            startCountdown(intent.getLongExtra("MUSIC_PARAMS_AUTO_CLOSE", 0));
        }
        // Uses the base Service's default restart behaviour.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered first, so no control broadcast can touch a player that is being released.
        unregisterReceiver(controlReceiver);
        if (countdown != null) {
            countdown.dispose();
        }
        // Marks the helper stopped before its player goes away.
        player.stopped = true;
        if (player.mediaPlayer != null) {
            // Frees the native player and nulls the field, so later checks such as seekTo's see
            // that no player is left.
            player.mediaPlayer.release();
            player.mediaPlayer = null;
        }
    }

    public void loadPlayList() {
        List<MusicBean> list = AppPrefs.getAudioPlayList(this);
        // A missing saved list becomes an empty one, never null.
        musicList = list != null ? list : new ArrayList<MusicBean>();
    }

    /**
     * Plays music and makes it the current song; its place in the list is found by id.
     */
    public void playMusic(MusicBean music) {
        if (music == null) {
            return;
        }
        currentMusic = music;
        // Reset before the search, so a song not in the list (or with a null id) leaves -1 instead
        // of the old index. Example: list of 3, song absent → -1, and the next playNext plays
        // index 0.
        currentIndex = -1;
        for (int i = 0; i < musicList.size(); i++) {
            if (music.getId() != null && music.getId().equals(musicList.get(i).getId())) {
                currentIndex = i;
                break;
            }
        }
        // Cleared before play starts, so the countdown counts from the moment the song is asked
        // for.
        paused = false;
        player.play(music.getAudioUrl());
    }

    /**
     * Plays the song at index and tells the screens (MUSIC_AUTO_PLAY_NEW).
     */
    public void playAt(int index) {
        playMusic(musicList.get(index));
        Intent intent = new Intent();
        intent.setAction("MUSIC_AUTO_PLAY_NEW");
        // Sends currentMusic, which playMusic has just set to the song at index.
        intent.putExtra("MUSIC_PARAMS_CURRENT_DATA", currentMusic);
        sendBroadcast(intent);
    }

    public void playNext() {
        if (musicList.isEmpty()) {
            return;
        }
        if (loopMode == 2) {
            // May pick the song that is already playing; nothing excludes it.
            playAt(random.nextInt(musicList.size()));
        } else {
            // Wraps to the start: with 3 songs and index 2, (2 + 1) % 3 = 0.
            playAt((currentIndex + 1) % musicList.size());
        }
    }

    public void playPrevious() {
        if (musicList.isEmpty()) {
            return;
        }
        // Covers both the first song and a current song not in the list (-1): both jump to the
        // last entry.
        if (currentIndex <= 0) {
            playAt(musicList.size() - 1);
        } else {
            playAt(currentIndex - 1);
        }
    }

    /**
     * Continues the current song. Progress ticks (MUSIC_AUTO_PLAYING) tell the screens.
     */
    public void resume() {
        if (currentMusic == null) {
            return;
        }
        paused = false;
        // Still fetching: the helper starts the song by itself when it is ready.
        if (!player.loading) {
            return;
        }
        try {
            // Throws if the player is in a state that cannot start; the catch then loads the song
            // from its URL again.
            player.mediaPlayer.start();
            player.startProgressTimer();
        } catch (Exception e) {
            // the last load failed, so the song is fetched again
            player.play(currentMusic.getAudioUrl());
        }
    }

    public void pause() {
        // Always broadcasts, even when already paused, so every screen ends up showing the paused
        // state.
        paused = true;
        player.pause();
        Intent intent = new Intent();
        intent.setAction("MUSIC_AUTO_PAUSE");
        sendBroadcast(intent);
    }

    public void seekTo(int progress) {
        // Seeks only when the helper reports loading and a player exists; progress is in ms, as
        // MediaPlayer.seekTo takes it.
        if (player.loading && player.mediaPlayer != null) {
            try {
                // Any exception from seekTo is ignored, so a seek in a bad player state does
                // nothing.
                player.mediaPlayer.seekTo(progress);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Keeps the mode for the next songs and saves it, where the screens read it (AppPrefs.getLoopMode).
     */
    public void setLoopMode(int mode) {
        // Takes effect at the next song change or song end; the current song keeps playing.
        loopMode = mode;
        SharedPreferences.Editor edit = getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", 0).edit();
        edit.putInt("loopMode", mode);
        // commit writes synchronously, so a screen reading the mode right after the broadcast sees
        // the new value.
        edit.commit();
    }

    /**
     * Sleep timer: counts millis down once a second while playing (CountdownObserver reports each
     * second and pauses at zero).
     */
    public void startCountdown(long millis) {
        // A new timer always replaces the old one, so two countdowns never run together.
        if (countdown != null) {
            countdown.dispose();
            countdown = null;
        }
        autoClose = millis;
        countdownMillis = millis;
        SharedPreferences.Editor edit = getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", 0).edit();
        // The switch is saved even for 0, so turning the timer off also turns the screens' switch
        // off.
        edit.putBoolean("TimeCountDownSwitch", millis > 0);
        edit.commit();
        // 0 or a negative length only clears the timer; no subscription is made.
        if (millis <= 0) {
            return;
        }
        // interval ticks on a background scheduler; observeOn moves the checks and
        // CountdownObserver to the main thread, where the receiver also changes paused.
        Observable.interval(1, TimeUnit.SECONDS)
                .filter(new NotPausedPredicate(this))
                .observeOn(AndroidSchedulers.mainThread())
                // ends the timer on the first tick after it ran out
                .takeWhile(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) {
                        // Checked on each tick that passes the filter; once the time left reaches
                        // 0 the stream completes.
                        return countdownMillis > 0;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Stored at subscribe time, before the first tick, so the timer can be
                        // cancelled right away.
                        countdown = disposable;
                    }
                })
                .subscribe(new CountdownObserver(this));
    }
}
