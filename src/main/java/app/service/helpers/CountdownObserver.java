/*
 * Runs an auto-stop countdown held on the player service, taking 1000 ms off the remaining time on
 * each emission and ignoring the emitted value. While time remains it broadcasts the remaining
 * milliseconds with the auto-close setting. On reaching zero it switches the countdown preference
 * off, marks the service paused, broadcasts an auto-pause action and pauses the player.
 */
package app.service.helpers;

import android.content.Intent;
import android.content.SharedPreferences;

import com.qg.music.wanneng.service.PlayerService;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class CountdownObserver implements Observer<Long> {
    public final PlayerService service;

    public CountdownObserver(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onComplete() { }

    @Override
    public void onError(@NonNull Throwable e) { }

    @Override
    public void onNext(@NonNull Long aLong) {
        PlayerService service = this.service;
        service.countdownMillis -= 1000;
        long countdownMillis = service.countdownMillis;
        // Testing <= 0 also stops a count that did not start at a multiple of 1000: 2500 goes to
        // 1500, then 500, then -500 and stops on the third emission.
        if (countdownMillis <= 0) {
            SharedPreferences.Editor edit = service.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", 0).edit();
            edit.putBoolean("TimeCountDownSwitch", false);
            // commit writes synchronously, so the switch is stored as off before the pause
            // broadcast goes out.
            edit.commit();
            this.service.paused = true;
            Intent intent = new Intent();
            intent.setAction("MUSIC_AUTO_PAUSE");
            this.service.sendBroadcast(intent);
            this.service.player.pause();
            return;
        }
        Intent intent2 = new Intent();
        intent2.setAction("MUSIC_AUTO_CLOSE_TIME_COUNT_DOWN");
        intent2.putExtra("MUSIC_PARAMS_AUTO_CLOSE", this.service.autoClose);
        intent2.putExtra("MUSIC_PARAMS_AUTO_CLOSE_TIME", this.service.countdownMillis);
        this.service.sendBroadcast(intent2);
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) { }
}
