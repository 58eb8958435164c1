/*
 * View binding for BecomeVipActivityNew that implements Unbinder directly, with no superclass
 * binding. The constructor assigns the activity's view fields and attaches debouncing click
 * listeners that forward to checkPayWay or clickButtons. Each clicked view is also kept in its own
 * field so that unbind can remove its listener. unbind nulls the activity's fields, then detaches
 * and forgets all six listened views.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qg.music.wanneng.R;

public class BecomeVipActivityNew_ViewBinding implements Unbinder {
    public BecomeVipActivityNew target;

    public View viewClose;

    public View viewBack;

    public View viewImgCommit;

    public View viewWxPayButton;

    public View viewZfbPayButton;

    public View viewVipService;

    @UiThread
    public BecomeVipActivityNew_ViewBinding(final BecomeVipActivityNew target, View source) {
        this.target = target;

        View view;
        target.rvVipMenu = Utils.findRequiredViewAsType(source, R.id.rv_vipMenu, "field 'rvVipMenu'", RecyclerView.class);
        target.zfbChecked = Utils.findRequiredViewAsType(source, R.id.zfb_checked, "field 'zfbChecked'", ImageView.class);
        target.vxChecked = Utils.findRequiredViewAsType(source, R.id.vx_checked, "field 'vxChecked'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_commit, "field 'img_commit' and method 'clickButtons'");
        // castView only verifies that img_commit is a TextView; the result is not stored because
        // the activity has no field for it, though the view is still kept for its listener.
        Utils.castView(view, R.id.img_commit, "field 'img_commit'", TextView.class);
        viewImgCommit = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
        // thread runs, so a rapid double tap does not run clickButtons twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickButtons(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zfb_payButton, "field 'll_zfb_payButton' and method 'checkPayWay'");
        // ll_zfb_payButton is both stored on the activity, for the visibility toggle in onCreate,
        // and given a click listener.
        target.ll_zfb_payButton = Utils.castView(view, R.id.ll_zfb_payButton, "field 'll_zfb_payButton'", LinearLayout.class);
        viewZfbPayButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.checkPayWay(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vipService, "field 'tv_vipService' and method 'clickButtons'");
        target.tv_vipService = Utils.castView(view, R.id.tv_vipService, "field 'tv_vipService'", TextView.class);
        viewVipService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickButtons(clicked);
            }
        });
        // Presence-only checks for img_avatar and tv_name; a missing view throws, and nothing is
        // assigned.
        Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // back_view, ll_wx_payButton and img_close are bound only for clicks, so they have no
        // activity field and are stored just for unbind.
        view = Utils.findRequiredView(source, R.id.back_view, "method 'checkPayWay'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.checkPayWay(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wx_payButton, "method 'checkPayWay'");
        viewWxPayButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.checkPayWay(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "method 'checkPayWay'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.checkPayWay(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BecomeVipActivityNew target = this.target;
        // A second unbind throws because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvVipMenu = null;
        target.zfbChecked = null;
        target.vxChecked = null;
        target.ll_zfb_payButton = null;
        target.tv_vipService = null;

        // Listeners are removed so the views no longer hold anonymous classes that reference the
        // target activity.
        viewImgCommit.setOnClickListener(null);
        viewImgCommit = null;
        viewZfbPayButton.setOnClickListener(null);
        viewZfbPayButton = null;
        viewVipService.setOnClickListener(null);
        viewVipService = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewWxPayButton.setOnClickListener(null);
        viewWxPayButton = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
