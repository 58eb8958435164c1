/*
 * Binds MyUploadActivity's required tab layout and view pager on top of the base binding and
 * clears them on unbind, calling the base unbind last. There are no click listeners, so only these
 * two fields need releasing. Once target is null, any further unbind throws IllegalStateException.
 */
package com.qg.music.wanneng.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity_ViewBinding;

public class MyUploadActivity_ViewBinding extends BaseActivity_ViewBinding {
    public MyUploadActivity target;

    @UiThread
    public MyUploadActivity_ViewBinding(MyUploadActivity target2, View source) {
        super(target2, source);
        this.target = target2;
        // Construction fails if the layout lacks either id or the found view is not the requested
        // type.
        target2.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target2.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyUploadActivity target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.tabLayout = null;
            target2.viewPager = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
