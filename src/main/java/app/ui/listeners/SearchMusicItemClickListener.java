/*
 * Connects a tap in SearchMusicActivity's result list to the player screen: the adapter first
 * records the tapped position, then the player starts with that item and the whole result list.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.activity.SearchMusicActivity;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.bean.MusicBean;

import java.util.ArrayList;

public class SearchMusicItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final SearchMusicActivity activity;
    /**
     * The activity supplies both musicAdapter and the context that starts the player.
     */
    public SearchMusicItemClickListener(SearchMusicActivity activity) { this.activity = activity; }
    /**
     * position must be a valid index into musicAdapter.data. The cast below requires that list to
     * be an ArrayList at runtime.
     */
    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the same position as the lookup below, so the recorded row and the played item are
        // the same one.
        activity.musicAdapter.setSelectedPosition(position);
        // Passes both the clicked item and the whole list on to PlayMusicActivity.
        PlayMusicActivity.startWithArrayList(activity, activity.musicAdapter.data.get(position),(ArrayList<MusicBean>) activity.musicAdapter.data);
    }
}
