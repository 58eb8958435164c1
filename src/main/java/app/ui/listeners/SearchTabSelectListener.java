/*
 * Styles SearchActivity tabs through their custom views. Selecting a tab gives its te_hint text
 * the selected style and shows view_line. Unselecting applies the unselected style and hides the
 * line. Reselecting changes nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.SearchActivity;

public class SearchTabSelectListener implements TabLayout.OnTabSelectedListener {
    private final SearchActivity activity;
    public SearchTabSelectListener(SearchActivity activity) { this.activity = activity; }
    @Override public void onTabSelected(TabLayout.Tab tab) {
        // Each tab needs a custom view holding te_hint and view_line; otherwise getCustomView or
        // findViewById yields null and the calls below throw.
        TextView te_hint = tab.getCustomView().findViewById(R.id.te_hint);
        View view_line = tab.getCustomView().findViewById(R.id.view_line);
        te_hint.setTextAppearance(activity, R.style.TabLayoutTextStyle_selected);
        view_line.setVisibility(View.VISIBLE);
    }
    @Override public void onTabUnselected(TabLayout.Tab tab) {
        TextView te_hint = tab.getCustomView().findViewById(R.id.te_hint);
        View view_line = tab.getCustomView().findViewById(R.id.view_line);
        te_hint.setTextAppearance(activity, R.style.TabLayoutTextStyle_no_selected);
        // GONE removes the line from layout, not just from view.
        view_line.setVisibility(View.GONE);
    }
    @Override public void onTabReselected(TabLayout.Tab tab) { }
}
