/*
 * Restyles each tab label in HomeFragment's TabLayout as selection changes. A selected tab gets
 * the label_tab_s style and an unselected one label_tab_uns, applied through the fragment's
 * activity, and reselecting does nothing.
 */
package app.listeners;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.fragment.HomeFragment;

public class HomeTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final HomeFragment homeFragment;

    public HomeTabSelectedListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Relies on every tab having a custom view with a tab_label_tv child.
        TextView tv = tab.getCustomView().findViewById(R.id.tab_label_tv);
        tv.setTextAppearance(homeFragment.getActivity(), R.style.label_tab_s);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView tv = tab.getCustomView().findViewById(R.id.tab_label_tv);
        tv.setTextAppearance(homeFragment.getActivity(), R.style.label_tab_uns);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
