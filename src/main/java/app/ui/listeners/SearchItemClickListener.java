package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.activity.SearchActivity;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * Listener for handling item click events in the search result list.
 * This class is responsible for starting the [PlayMusicActivity] when a music item is clicked in the search results.
 */
public class SearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SearchActivity activity;

    public SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * The tapped item and the whole result list are passed on. The raw ArrayList cast throws if
     * rankAdapter.data is some other List type.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Start the PlayMusicActivity with the selected music item and the whole result list
        PlayMusicActivity.startWithArrayList(activity, activity.rankAdapter.data.get(position), (ArrayList) activity.rankAdapter.data);
    }
}
