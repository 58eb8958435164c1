/*
 * Binds MyCollectActivity's tab layout, view pager and background image after the base binding has
 * run, and clears them on unbind before delegating to the base. All three views are required, so a
 * layout missing any of these ids fails during construction.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity_ViewBinding;

public class MyCollectActivity_ViewBinding extends BaseActivity_ViewBinding {
    public MyCollectActivity target;

    @UiThread
    public MyCollectActivity_ViewBinding(MyCollectActivity target2, View source) {
        super(target2, source);
        this.target = target2;
        target2.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target2.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target2.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyCollectActivity target2 = this.target;
        if (target2 != null) {
            // Nulling target first is what makes a second unbind reach the IllegalStateException
            // instead of clearing the fields again.
            this.target = null;
            target2.tabLayout = null;
            target2.viewPager = null;
            target2.img_bg = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
