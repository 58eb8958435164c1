/*
 * Clears the saved search history. It nulls the stored entry, drops the activity's in-memory list,
 * hides the history row and returns null as the Function0 result.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.qg.music.wanneng.activity.SearchActivity;

import kotlin.jvm.functions.Function0;

// 清空历史
public final class ClearHistoryAction implements Function0 {
    public final SearchActivity activity;

    public ClearHistoryAction(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SharedPreferences preferences = activity.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("SearchHistory", null);
        // commit writes synchronously, so the entry is gone from storage before the history row is
        // hidden.
        edit.commit();
        // the next search starts a new list instead of writing the cleared words back
        activity.searchHistory = null;
        //刷新页面
        activity.ll_history.setVisibility(View.GONE);
        return null;
    }
}
