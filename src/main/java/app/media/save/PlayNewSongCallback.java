package app.media.save;

import android.content.Intent;

import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.bean.MusicBean;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Playlist click handler. The popup's callback must be a PlayMusicActivity.PlayerCallback or the
 * cast fails; with no callback, nothing happens.
 */
public class PlayNewSongCallback implements Function2 {
    public final MusicPlayerPopup popup;

    public PlayNewSongCallback(MusicPlayerPopup popup) {
        this.popup = popup;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        MusicBean musicBean = (MusicBean) p1;
        List<MusicBean> list = (List<MusicBean>) p2;
        MusicPlayerPopup.PlayerPopupCallback callback = popup.callback;
        if (callback != null) {
            PlayMusicActivity.PlayerCallback playerCallback = (PlayMusicActivity.PlayerCallback) callback;
            PlayMusicActivity activity = playerCallback.this$0;
            // currentMusic is set first so that both the activity refresh and the broadcast extra
            // carry the tapped song.
            activity.currentMusic = musicBean;
            activity.refreshPlayerUi();
            Intent intent = new Intent();
            intent.setAction("MUSIC_CONTROL_PLAY_NEW");
            intent.putExtra("MUSIC_PARAMS_CURRENT_DATA", playerCallback.this$0.currentMusic);
            playerCallback.this$0.sendBroadcast(intent);
        }
        return null;
    }
}
