/*
 * Ad listener for the play screen whose success, show and close callbacks do nothing. Errors are
 * only logged, with their code and info text.
 */
package app.ui.listeners;

import android.util.Log;

import com.qg.music.wanneng.activity.PlayMusicActivity;

import ad.callback.AdListener;

public class PlayMusicLogCallback implements AdListener {
    public PlayMusicLogCallback(PlayMusicActivity activity) {
    }

    @Override
    public void success() {
    }

    @Override
    public void show() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onError(int code, String info) {
        Log.d("zyz", "error: " + code + " " + info);
    }
}
