/*
 * Binds CategoryFragment's six view fields to their views in the inflated layout and clears them
 * again. The constructor looks up each id with findRequiredViewAsType, which fails at bind time if
 * a view is missing or has the wrong type. unbind nulls both its own reference and the fragment's
 * fields, and throws if it is called a second time.
 */
package com.qg.music.wanneng.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qg.music.wanneng.R;

public class CategoryFragment_ViewBinding
        implements Unbinder {
    /**
     * Non-null from construction until the first unbind; the null check in unbind relies on it.
     */
    public CategoryFragment target;

    @UiThread
    public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
        this.target = target;
        target.tabLayoutOfDynamic = Utils.findRequiredViewAsType(source, R.id.tab_layout_of_dynamic, "field 'tabLayoutOfDynamic'", TabLayout.class);
        target.viewPagerOfDynamic = Utils.findRequiredViewAsType(source, R.id.view_pager_of_dynamic, "field 'viewPagerOfDynamic'", ViewPager.class);
        target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
        target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
        target.img_flag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'img_flag'", ImageView.class);
        target.rv_custom = Utils.findRequiredViewAsType(source, R.id.rv_custom, "field 'rv_custom'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind call hits the exception above.
        this.target = null;
        target.tabLayoutOfDynamic = null;
        target.viewPagerOfDynamic = null;
        target.rv_category = null;
        target.tv_all = null;
        target.img_flag = null;
        target.rv_custom = null;
    }
}
