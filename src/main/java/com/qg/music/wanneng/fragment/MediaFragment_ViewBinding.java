/*
 * Connects MediaFragment's annotated fields and its click method to a layout. The constructor
 * looks up each required view by id, assigns viewPager2 and swipeRefreshLayout, and routes clicks
 * on tv_setDesktop and tv_setLock to clickView. unbind clears those fields and listeners and may
 * run only once per binding.
 */
package com.qg.music.wanneng.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qg.music.wanneng.R;

public class MediaFragment_ViewBinding implements Unbinder {
    public MediaFragment target;

    /**
     * Kept so that unbind can remove the click listener it set on this view.
     */
    public View view2131297745;
    public View view2131297746;

    @UiThread
    public MediaFragment_ViewBinding(final MediaFragment target, View source) {
        this.target = target;

        View view;
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager_2, "field 'viewPager2'", ViewPager2.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // Looked up only to require that these views exist in the layout; the references are not
        // kept.
        RelativeLayout rl_setDesktop = Utils.findRequiredViewAsType(source, R.id.rl_setDesktop, "field 'rl_setDesktop'", RelativeLayout.class);
        RelativeLayout rl_setLock = Utils.findRequiredViewAsType(source, R.id.rl_setLock, "field 'rl_setLock'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_setDesktop, "method 'clickView'");
        view2131297745 = view;
        // DebouncingOnClickListener ignores repeat clicks until the main thread has handled the
        // first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setLock, "method 'clickView'");
        view2131297746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager2 = null;
        target.swipeRefreshLayout = null;

        view2131297745.setOnClickListener(null);
        view2131297745 = null;
        view2131297746.setOnClickListener(null);
        view2131297746 = null;
    }
}
