/*
 * Handles taps in the ring category grid: the grid is hidden and the tab strip, its all label and
 * flag image are shown again, and any position other than 3 also moves the view pager.
 */
package app.listeners;

import android.view.View;

import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.fragment.RingFragment;

public final class RingCategoryTabListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final RingFragment fragment;

    public RingCategoryTabListener(RingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        RingFragment ringfragment = this.fragment;
        // Position 3 only restores the tab views; the pager page and rv_custom keep their current
        // state.
        if (position == 3) {
            ringfragment.rv_category.setVisibility(View.GONE);
            ringfragment.tabLayout.setVisibility(View.VISIBLE);
            ringfragment.tv_all.setVisibility(View.VISIBLE);
            ringfragment.img_flag.setVisibility(View.VISIBLE);
        } else {
            // Grid positions after 3 are shifted down by one to match pager pages, e.g. position 5
            // selects page 4 while position 2 selects page 2.
            if (position >= 3) {
                position--;
            }
            ringfragment.viewPager.setCurrentItem(position);
            ringfragment.rv_category.setVisibility(View.GONE);
            ringfragment.tabLayout.setVisibility(View.VISIBLE);
            ringfragment.tv_all.setVisibility(View.VISIBLE);
            ringfragment.img_flag.setVisibility(View.VISIBLE);
            ringfragment.rv_custom.setVisibility(View.GONE);
        }
        return false;
    }
}
