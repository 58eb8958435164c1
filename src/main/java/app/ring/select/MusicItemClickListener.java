/*
 * On a tap, selects the row of the captured song, then hands the song and the adapter's data list
 * to onMusicClick when that is set.
 */
package app.ring.select;

import android.view.View;

import com.qg.music.wanneng.adapter.MusicListAdapterK;
import com.qg.music.wanneng.bean.MusicBean;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class MusicItemClickListener implements View.OnClickListener {
    public final MusicListAdapterK adapter;
    public final MusicBean item;

    public MusicItemClickListener(MusicListAdapterK adapter, MusicBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        MusicListAdapterK musicListAdapterK = this.adapter;
        MusicBean musicBean = this.item;
        // indexOf matches by equals in musicList, and passes -1 if the song is no longer there.
        // The callback below receives the separate data field instead.
        musicListAdapterK.setSelectedPosition(musicListAdapterK.musicList.indexOf(musicBean));
        Function2 onItemsPicked = musicListAdapterK.onMusicClick;
        if (onItemsPicked != null) {
            List<MusicBean> list = musicListAdapterK.data;
            onItemsPicked.invoke(musicBean, list);
        }
    }
}
