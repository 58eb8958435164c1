/*
 * Binds WallpaperDetailsActivity with ButterKnife. The constructor finds each required view by id
 * and stores it in the activity's public fields. It then routes taps on the two set buttons to
 * clickView through DebouncingOnClickListener, which drops rapid repeated taps. unbind reverses
 * all of this exactly once.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity_ViewBinding;

public class WallpaperDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {

    public WallpaperDetailsActivity target;
    public View setDesktopClickView;
    public View setLockClickView;

    @UiThread
    public WallpaperDetailsActivity_ViewBinding(final WallpaperDetailsActivity target, View source) {
        // The base binding runs first so any views it binds are ready before this subclass's.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type, so a layout change fails here instead of later.
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rl_setDesktop = Utils.findRequiredViewAsType(source, R.id.rl_setDesktop, "field 'rl_setDesktop'", RelativeLayout.class);
        target.rl_setLock = Utils.findRequiredViewAsType(source, R.id.rl_setLock, "field 'rl_setLock'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_setDesktop, "method 'clickView'");
        // The clickable views are kept so unbind can detach their listeners.
        setDesktopClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setLock, "method 'clickView'");
        setLockClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WallpaperDetailsActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager2 = null;
        target.swipeRefreshLayout = null;
        target.rl_setDesktop = null;
        target.rl_setLock = null;

        setDesktopClickView.setOnClickListener(null);
        setDesktopClickView = null;
        setLockClickView.setOnClickListener(null);
        setLockClickView = null;
        // The base unbind runs last, after this subclass's fields and listeners are released.
        super.unbind();
    }
}
