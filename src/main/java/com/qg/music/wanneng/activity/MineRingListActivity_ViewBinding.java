/*
 * Wires MineRingListActivity's views with Butter Knife's Utils lookups. The required RecyclerView
 * is stored on the activity, and the create text and back image each get a debounced listener that
 * forwards to clickCreate or clickBack. Both clickable views are kept in fields so unbind can
 * detach their listeners. Unlike the other bindings in this package, it implements Unbinder
 * directly instead of extending a base binding.
 */
package com.qg.music.wanneng.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.music.wanneng.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineRingListActivity_ViewBinding implements Unbinder {
    public MineRingListActivity target;
    public View backView;
    public View createView;

    @UiThread
    public MineRingListActivity_ViewBinding(final MineRingListActivity target2, View source) {
        this.target = target2;
        target2.rvRingList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvRingList'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_create, "method 'clickCreate'");
        this.createView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.clickCreate(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.img_back, "method 'clickBack'");
        this.backView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.clickBack(p0);
            }
        });
    }

    /**
     * Releases the activity field, both listeners and both view references. The target is nulled
     * first, so a repeated call finds it null and throws instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineRingListActivity target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.rvRingList = null;
            this.createView.setOnClickListener(null);
            this.createView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
