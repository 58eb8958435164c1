/*
 * Seek bar listener for the play screen that sends a seek only when the user lets go, not during
 * the drag, by broadcasting the final progress.
 */
package app.ui.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.qg.music.wanneng.activity.PlayMusicActivity;

public class PlayMusicSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayMusicActivity activity;

    public PlayMusicSeekBarListener(PlayMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    // 停止拖拽时回调
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The progress is kept on the activity in pendingCount and then sent as the seek target in
        // the same broadcast.
        activity.pendingCount = seekBar.getProgress();
        Intent intent = new Intent();
        intent.setAction("MUSIC_CONTROL_PLAY_SEEK_TO_PROGRESS");
        intent.putExtra("MUSIC_PARAMS_SET_PROGRESS", activity.pendingCount);
        activity.sendBroadcast(intent);
    }
}
