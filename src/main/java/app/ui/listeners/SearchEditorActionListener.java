package app.ui.listeners;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.qg.music.wanneng.activity.SearchActivity;

import java.util.ArrayList;

import app.ring.select.StringListAdapter;
import app.util.AppUtils2;

/**
 * Listener for handling the editor actions (e.g., send button press) in the SearchActivity.
 * This class listens for the search action when the user presses the "Enter" key or the send button.
 */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    // Constructor to initialize the activity reference
    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * This accepts either the IME send action or an Enter key event. The event is null for plain
     * IME actions, which is why null is checked before getKeyCode.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Check if the search action is triggered (either the Enter key or the send button)
        if (actionId != EditorInfo.IME_ACTION_SEND &&
                (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            return false;  // If it's not a search action, return false
        }

        // Check if the editText is not empty
        if (TextUtils.isEmpty(activity.editText.getText().toString().trim())) {
            AppUtils2.showToast(activity, "请输入搜索内容");
            // Blank or whitespace-only input is consumed so the editor takes no further action,
            // but no search runs.
            return true;  // Return true to indicate the action is handled
        }

        // Show the search results and update the search history
        SearchActivity.showSearchResult(activity);
        // The saved keyword is the untrimmed text, so "abc " and "abc" become separate history
        // entries.
        String keyword = activity.editText.getText().toString();
        StringBuilder builder = new StringBuilder();
        boolean alreadySaved;
        if (activity.searchHistory == null) {
            activity.searchHistory = new ArrayList<>();
            alreadySaved = false;
        } else {
            alreadySaved = false;
            // Matching uses exact equality over the whole list.
            for (int i = 0; i < activity.searchHistory.size(); i++) {
                if (activity.searchHistory.get(i).equals(keyword)) {
                    alreadySaved = true;
                }
            }
        }
        // A keyword that is already saved is not moved to the front. In that case the stored
        // history and the adapter stay unchanged.
        if (!alreadySaved) {
            // Newest keyword first, keeping at most four entries
            activity.searchHistory.add(0, keyword);
            // After inserting at index 0 the size is at most 5, so removing index 4 keeps the four
            // newest. For example, [e,d,c,b,a] becomes [e,d,c,b].
            if (activity.searchHistory.size() > 4) {
                activity.searchHistory.remove(4);
            }
            // Store the history as a comma-separated list
            for (int i = 0; i < activity.searchHistory.size(); i++) {
                // The separator goes before every entry except the first. Commas inside a keyword
                // are not escaped.
                if (!TextUtils.isEmpty(builder.toString())) {
                    builder.append(",");
                }
                builder.append(activity.searchHistory.get(i));
            }
            String history = builder.toString();
            SharedPreferences.Editor editor = activity.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", 0).edit();
            editor.putString("SearchHistory", history);
            // commit() writes synchronously, so the history is on disk before the list below is
            // refreshed.
            editor.commit();
            activity.ll_history.setVisibility(View.VISIBLE);
            StringListAdapter historyAdapter = activity.historyAdapter;
            // The adapter is given the same list object, so later changes to searchHistory show up
            // after a refresh.
            historyAdapter.items = activity.searchHistory;
            historyAdapter.notifyDataSetChanged();
        }

        return true;  // Return true to indicate the action is handled
    }
}
