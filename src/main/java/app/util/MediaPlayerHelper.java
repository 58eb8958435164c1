/*
 * Plays one audio source at a time with Android's MediaPlayer and reports progress and completion
 * to PlayerService. play() releases the current player, downloads an http source on an io thread
 * into one cache file (or uses a local path as it is), then on the main thread prepares a new
 * player from that file, starts it and starts the progress timer. The shared stopped flag controls
 * the timer: play, pause and completion set it true, which ends the timer's stream, and
 * startProgressTimer clears it. A non-null callback must be a PlayerService.PlayerCallbackImpl, or
 * the casts throw ClassCastException.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;

import com.qg.music.wanneng.service.PlayerService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

public class MediaPlayerHelper {

    //回调
    public interface PlayerCallback {
    }

    public Context context;
    public MediaPlayer mediaPlayer;

    public File mediaFile;

    public PlayerCallback callback;

    public MediaPlayerHelper(Context context, PlayerCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {

            // Setting stopped ends the progress stream at its next tick, so progress broadcasts
            // stop once playback is done.
            MediaPlayerHelper.this.stopped = true;

            if (callback != null) {
                // Completion handling goes to PlayerService through the service object held by the
                // callback.
                PlayerService.handlePlayCompletion(((PlayerService.PlayerCallbackImpl) callback).service);
            }

            Log.i("OnCompletionListener", "MediaPlayer Released");
        }
    };

    //progress timer
    public Observer<Long> progressObserver;
    public boolean stopped = true;
    public final void startProgressTimer(){

        if (progressObserver != null){
            progressObserver.onComplete();
        }
        // stopped must be cleared before subscribing, or takeWhile would reject the first tick and
        // end the new stream at once.
        stopped = false;
        progressObserver = new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull Long aLong) {
                if (callback == null) return;
                // A tick can still arrive within 500 ms after a pause or a new play, so this check
                // stops the player being read in those states.
                if (mediaPlayer == null || stopped) return;

                int duration = mediaPlayer.getDuration();
                int current = mediaPlayer.getCurrentPosition();

                PlayerService.PlayerCallbackImpl serviceCallback = (PlayerService.PlayerCallbackImpl)callback;
                // Position and duration are in milliseconds; for example, half a minute into a
                // three-minute track this sends current 30000 and duration 180000.
                Intent mIntent = new Intent();
                mIntent.setAction("MUSIC_AUTO_PLAYING");
                mIntent.putExtra("MUSIC_PARAMS_CURRENT_PROGRESS", current);
                mIntent.putExtra("MUSIC_PARAMS_CURRENT_DURATION", duration);
                serviceCallback.service.sendBroadcast(mIntent);
                System.out.println("播放时回调：current="+current+",duration="+duration);

            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        // Emits a tick every 500 ms. takeWhile ends the stream at the first tick that sees stopped
        // set, and observeOn hands each tick to the main thread, where the player is read.
        Observable.interval(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .takeWhile(new Predicate<Long>() {
                    @Override
                    public boolean test(@NonNull Long aLong) throws Exception {
                        return !stopped;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progressObserver);
    }

    public void restart() {
        try {
            if (mediaPlayer != null) {
                // Rewinds to the start and restarts the timer; any exception thrown by the player
                // is swallowed and the state is left as it was.
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
                startProgressTimer();
            }
        } catch (Exception e) {

        }
    }

    public void pause() {
        try {
            if (mediaPlayer != null) {
                // The flag is set before pausing so the timer ends; restart() later plays from
                // position 0, not from the point of the pause.
                stopped = true;
                mediaPlayer.pause();
            }
        } catch (Exception e) {

        }

    }

    /**
     * This is false while a load is pending and becomes true once the load result has been
     * handled, whether it succeeded or failed.
     */
    public boolean loading = false;

    private Disposable loadDisposable;

    public void play(final String source) {

        // The old timer is stopped and the old player released first; mediaPlayer still points at
        // the released player until a successful load replaces it.
        stopped = true;

        if (mediaPlayer != null)
            mediaPlayer.release();

        loading = false;

        // Disposing the previous load drops its pending result, so an earlier download that
        // finishes late cannot start playing over the new source.
        if (loadDisposable != null)
            loadDisposable.dispose();

        //如果是在线音频，先下载再播放
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Integer> e) throws Exception {
                InputStream is = null;
                FileOutputStream fos = null;
                try {

                    //如果是在线音频，先下载再播放
                    if (source.startsWith("http")) {
                        URL url = new URL(source);
                        URLConnection connection = url.openConnection();
                        is = connection.getInputStream();
                        // Every download overwrites the same cache file, so only the most recent
                        // online track is kept on disk.
                        mediaFile = new File(context.getCacheDir(), "mediafile");
                        fos = new FileOutputStream(mediaFile);
                        byte[] buffer = new byte[16 * 1024];
                        int n = 0;

                        Log.i("FileOutputStream", "Download");

                        // Copies in 16 KB chunks until read reports no more bytes.
                        while ((n = is.read(buffer)) > 0) {
                            fos.write(buffer, 0, n);
                        }

                        fos.flush();
                        fos.close();
                        Log.i("FileOutputStream", "Saved");

                    } else {
                        mediaFile = new File(source);
                    }

                    // The single result is 0 when the file is ready or -1 when any exception
                    // occurred; the emitter never completes, so exactly one value is delivered.
                    e.onNext(0);

                } catch (Exception ex) {
                    ex.printStackTrace();
                    e.onNext(-1);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loadDisposable = d;

                    }

                    @Override
                    public void onNext(@androidx.annotation.NonNull Object o) {
                        if ((Integer) o == 0) {
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setOnCompletionListener(completionListener);

                            try {
                                FileInputStream fis = new FileInputStream(mediaFile);

                                // The player reads from the file descriptor, and prepare() blocks
                                // on the main thread until the file is ready to play.
                                mediaPlayer.setDataSource(fis.getFD());
                                mediaPlayer.prepare();

                                Log.i("MediaPlayer", "Start Player");
                                mediaPlayer.start();
                                startProgressTimer();

                            } catch (FileNotFoundException fe) {
                                fe.printStackTrace();
                                if (callback != null) {
                                    PlayerService.PlayerCallbackImpl serviceCallback = (PlayerService.PlayerCallbackImpl)callback;
                                    serviceCallback.onError("歌曲下载失败！");
                                }
                            } catch (IOException ioe) {
                                ioe.printStackTrace();
                                if (callback != null) {
                                    PlayerService.PlayerCallbackImpl serviceCallback = (PlayerService.PlayerCallbackImpl)callback;
                                    serviceCallback.onError("歌曲文件损坏！");
                                }
                            } finally {
                                loading = true;
                            }
                        } else {
                            if (callback != null) {
                                PlayerService.PlayerCallbackImpl serviceCallback = (PlayerService.PlayerCallbackImpl) callback;
                                serviceCallback.onError("歌曲下载失败！");
                            }
                        }
                        loading = true;
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }


}
