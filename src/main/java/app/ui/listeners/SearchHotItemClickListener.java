package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.qg.music.wanneng.activity.SearchActivity;

/**
 * Listener for handling item click events in the hot search result list.
 * This class sets the clicked hot search keyword into the search EditText and triggers the search result display.
 */
public class SearchHotItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchActivity activity;

    public SearchHotItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * position indexes activity.hotWords directly, so the list this view shows must follow the
     * same array order.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Set the clicked hot search keyword into the editText
        activity.editText.setText(activity.hotWords[position]);

        // Show the search result based on the selected hot search term
        SearchActivity.showSearchResult(activity);
    }
}
