/*
 * Wires BecomeVipActivity's fields and click handlers to its layout in the constructor and undoes
 * all of it in unbind. Each clickable view is kept in a field of its own, so unbind can remove its
 * listener later. The constructor must run on the UI thread after the layout is set, and unbind
 * may run only once.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.widget.PayButtonView;

/**
 * Binds the power grid, the package list and the two pay buttons; back_view goes to clickBack and
 * the pay buttons and payButton to clickButtons.
 */
public class BecomeVipActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind; a null value marks the bindings as
     * cleared.
     */
    public BecomeVipActivity target;

    /**
     * This view and the three below are kept only so unbind can detach their listeners.
     */
    public View viewBack;

    public View viewWxPayButton;

    public View viewAliPayButton;

    public View viewPayButton;

    @UiThread
    public BecomeVipActivity_ViewBinding(final BecomeVipActivity target, View source) {
        this.target = target;

        View view;
        target.gv_vipPower = Utils.findRequiredViewAsType(source, R.id.gv_vipPower, "field 'gv_vipPower'", GridView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // back_view fills no field; it only routes clicks to clickBack. findRequiredView throws
        // when the id is missing from source.
        view = Utils.findRequiredView(source, R.id.back_view, "method 'clickBack'");
        viewBack = view;
        // DebouncingOnClickListener drops a repeated click that arrives before it re-enables
        // itself, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickBack(clicked);
            }
        });
        // The same view fills wxPayButton and carries the click; castView throws when it is not a
        // PayButtonView.
        view = Utils.findRequiredView(source, R.id.wxPayButton, "field 'wxPayButton' and method 'clickButtons'");
        target.wxPayButton = Utils.castView(view, R.id.wxPayButton, "field 'wxPayButton'", PayButtonView.class);
        viewWxPayButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickButtons(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.aliPayButton, "field 'aliPayButton' and method 'clickButtons'");
        target.aliPayButton = Utils.castView(view, R.id.aliPayButton, "field 'aliPayButton'", PayButtonView.class);
        viewAliPayButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickButtons(clicked);
            }
        });
        // payButton fills no field; it only shares the clickButtons handler, which has to tell the
        // three sources apart by the view it is given.
        view = Utils.findRequiredView(source, R.id.payButton, "method 'clickButtons'");
        viewPayButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickButtons(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BecomeVipActivity target = this.target;
        // A second call throws, because the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gv_vipPower = null;
        target.recyclerView = null;
        target.wxPayButton = null;
        target.aliPayButton = null;

        // Removing the listeners drops the anonymous handlers, which hold the activity, so the
        // views no longer reach it.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewWxPayButton.setOnClickListener(null);
        viewWxPayButton = null;
        viewAliPayButton.setOnClickListener(null);
        viewAliPayButton = null;
        viewPayButton.setOnClickListener(null);
        viewPayButton = null;
    }
}
