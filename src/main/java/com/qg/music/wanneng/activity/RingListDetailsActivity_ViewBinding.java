/*
 * Butter Knife binding for RingListDetailsActivity that implements Unbinder directly, with no base
 * binding. The constructor fills six view fields and gives the back, edit and play buttons
 * debouncing listeners that all call clickView; unbind clears the fields and removes those
 * listeners.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qg.music.wanneng.R;

/**
 * Butterknife插件生成
 */
public class RingListDetailsActivity_ViewBinding implements Unbinder {
    public RingListDetailsActivity target;

    public View viewBack;
    public View viewEdit;
    public View viewPlay;

    @UiThread
    public RingListDetailsActivity_ViewBinding(RingListDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.rv_ring = Utils.findRequiredViewAsType(source, R.id.rv_ring, "field 'rv_ring'", RecyclerView.class);
        target.cl_content = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'cl_content'", ConstraintLayout.class);
        target.img_cover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'img_cover'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        // img_more is bound as a plain View, so only its presence is checked, not its type.
        target.img_more = Utils.findRequiredView(source, R.id.img_more, "field 'img_more'");
        view = Utils.findRequiredView(source, R.id.img_back, "method 'clickView'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'clickView'");
        viewEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_play, "method 'clickView'");
        viewPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RingListDetailsActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv_ring = null;
        target.cl_content = null;
        target.img_cover = null;
        target.tv_name = null;
        target.tv_desc = null;
        target.img_more = null;
        // Each listener is removed before its field is nulled, so the view no longer calls
        // clickView.
        viewBack.setOnClickListener(null);
        this.viewBack = null;
        viewEdit.setOnClickListener(null);
        this.viewEdit = null;
        viewPlay.setOnClickListener(null);
        this.viewPlay = null;
    }
}
