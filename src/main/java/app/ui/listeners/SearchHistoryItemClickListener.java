package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.qg.music.wanneng.activity.SearchActivity;

/**
 * Listener for handling item click events in the search history list.
 * This class sets the clicked search history item into the search EditText and triggers the search result display.
 */
public class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchActivity activity;

    public SearchHistoryItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * position indexes activity.searchHistory directly, so the list this view shows must be that
     * same list in the same order.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Retrieve the clicked search history item and set it as the text in the editText
        activity.editText.setText(activity.searchHistory.get(position));

        // Show the search result based on the selected search term
        SearchActivity.showSearchResult(activity);
    }
}
