/*
 * Connects RingFragment's view fields to views found under a given root, and opens the search
 * screen when the search bar is clicked. The constructor fills the fields and attaches the click
 * handler; unbind undoes both and may run only once. RingFragment calls it from onDestroy through
 * the Unbinder it keeps.
 */
package com.qg.music.wanneng.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.SearchActivity;

public class RingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    public RingFragment target;

    /**
     * Kept so that unbind can remove its click listener.
     */
    public View searchView;

    @UiThread
    public RingFragment_ViewBinding(final RingFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, so a
        // layout that lacks any of these views fails at bind time rather than on first use.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
        target.img_rightMore = Utils.findRequiredViewAsType(source, R.id.img_rightMore, "field 'img_rightMore'", ImageView.class);
        target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
        target.rv_custom = Utils.findRequiredViewAsType(source, R.id.rv_custom, "field 'rv_custom'", RecyclerView.class);
        target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
        target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
        target.img_flag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'img_flag'", ImageView.class);

        // The description string names the click handler in ButterKnife's error message if
        // ll_search is absent.
        View view = Utils.findRequiredView(source, R.id.ll_search, "method 'clickSearch'");
        searchView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a double
        // tap opens only one search screen; the intent carries fromType set to 2.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                Context activity = target.getActivity();
                activity.startActivity(new Intent(activity, SearchActivity.class).putExtra("fromType", 2));
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RingFragment target = this.target;
        // A second call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.rv_recommend = null;
        target.img_rightMore = null;
        target.rv_category = null;
        target.rv_custom = null;
        target.tv_download = null;
        target.tv_all = null;
        target.img_flag = null;

        searchView.setOnClickListener(null);
        searchView = null;
    }
}
