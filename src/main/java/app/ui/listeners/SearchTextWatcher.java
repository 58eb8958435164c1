/*
 * Reruns SearchMusicActivity.searchMusic after every edit of the watched text, including an edit
 * that empties it; the before-change and during-change callbacks are empty.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.qg.music.wanneng.activity.SearchMusicActivity;

public class SearchTextWatcher implements TextWatcher {
    private final SearchMusicActivity activity;
    public SearchTextWatcher(SearchMusicActivity activity) { this.activity = activity; }
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void afterTextChanged(Editable editable) { activity.searchMusic(); }
}
