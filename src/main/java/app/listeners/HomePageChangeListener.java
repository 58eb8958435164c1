/*
 * Keeps HomeFragment in step with its ViewPager. On each page selection it records the index in
 * currentIndex, pauses the Jzvd player when page 1 is chosen, and asks that page's
 * HomeChildFragment to refresh its current item.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.qg.music.wanneng.fragment.HomeChildFragment;
import com.qg.music.wanneng.fragment.HomeFragment;

public class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    public final HomeFragment homeFragment;

    public HomePageChangeListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        homeFragment.currentIndex = position;

        if (position == 1) {
            Jzvd.goOnPlayOnPause();
        }

        // The cast expects every entry in pageAdapter.fragments to be a HomeChildFragment, and a
        // null entry is skipped without a refresh.
        HomeChildFragment homeChildFragment = (HomeChildFragment) homeFragment.pageAdapter.fragments.get(position);
        if (homeChildFragment != null) {
            homeChildFragment.refreshCurrentItem();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        System.out.println("viewPager onPageScrollStateChanged" + state);
    }
}
