/*
 * Binds SearchActivity's views for ButterKnife. The constructor finds each required view in the
 * inflated layout and stores it in the activity's public fields. It also hooks img_back to
 * handleBack through a debounced click listener. unbind reverses all of this by nulling the fields
 * and detaching the listener, and it may run only once.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.kwad.sdk.R;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as already released.
     */
    public SearchActivity target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    public View clickBackView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or
        // the view has another type, so a layout mismatch fails at bind time.
        target.editText = Utils.findRequiredViewAsType(source, com.qg.music.wanneng.R.id.et_content, "field 'editText'", EditText.class);
        target.gv_history = Utils.findRequiredViewAsType(source, com.qg.music.wanneng.R.id.gv_history, "field 'gv_history'", GridView.class);
        target.gv_hot = Utils.findRequiredViewAsType(source, com.qg.music.wanneng.R.id.gv_hot, "field 'gv_hot'", GridView.class);
        target.rv_rank = Utils.findRequiredViewAsType(source, com.qg.music.wanneng.R.id.rv_rank, "field 'rv_rank'", RecyclerView.class);
        target.ll_history = Utils.findRequiredViewAsType(source, com.qg.music.wanneng.R.id.ll_history, "field 'll_history'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.ll_result = Utils.findRequiredViewAsType(source, com.qg.music.wanneng.R.id.ll_result, "field 'll_result'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, com.qg.music.wanneng.R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, com.qg.music.wanneng.R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.img_deleteHistory = Utils.findRequiredViewAsType(source, com.qg.music.wanneng.R.id.img_deleteHistory, "field 'img_deleteHistory'", ImageView.class);

        clickBackView = Utils.findRequiredView(source, com.qg.music.wanneng.R.id.img_back, "method 'clickBack'");
        // The debouncing listener ignores a click that arrives while the previous one is still
        // being handled, so rapid taps call handleBack once.
        clickBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.gv_history = null;
        target.gv_hot = null;
        target.rv_rank = null;
        target.ll_history = null;
        target.scrollView = null;
        target.ll_result = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.img_deleteHistory = null;

        // Detaching the listener stops the view from holding this binding and, through it, the
        // activity.
        clickBackView.setOnClickListener(null);
        clickBackView = null;
    }
}
