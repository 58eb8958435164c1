/*
 * Binds PayActivity's product grid and two choice images. It hooks the Ali row, the Wx row and the
 * pay button to the single clickPay method, each through its own debounced listener, and clickPay
 * tells them apart by view id. The three clickable views are kept in fields so unbind can remove
 * their listeners. unbind nulls target first, clears the activity's view fields and the listeners,
 * then runs the base unbind; a second call throws.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity_ViewBinding;

public class PayActivity_ViewBinding extends BaseActivity_ViewBinding {
    public PayActivity target;
    public View aliPayView;
    public View wxPayView;
    public View buyView;

    @UiThread
    public PayActivity_ViewBinding(final PayActivity target2, View source) {
        super(target2, source);
        this.target = target2;
        target2.gv_product = Utils.findRequiredViewAsType(source, R.id.gv_product, "field 'gv_product'", GridView.class);
        target2.img_chooseAli = Utils.findRequiredViewAsType(source, R.id.img_chooseAli, "field 'img_chooseAli'", ImageView.class);
        target2.img_chooseWx = Utils.findRequiredViewAsType(source, R.id.img_chooseWx, "field 'img_chooseWx'", ImageView.class);
        // DebouncingOnClickListener ignores further clicks until it re-enables itself after
        // handling one, so a quick double tap on a row or on pay reaches clickPay once.
        View view = Utils.findRequiredView(source, R.id.rl_aliPay, "method 'clickPay'");
        this.aliPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.clickPay(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.rl_wxPay, "method 'clickPay'");
        this.wxPayView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.clickPay(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_pay, "method 'clickPay'");
        this.buyView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.clickPay(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayActivity target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.gv_product = null;
            target2.img_chooseAli = null;
            target2.img_chooseWx = null;
            this.aliPayView.setOnClickListener(null);
            this.aliPayView = null;
            this.wxPayView.setOnClickListener(null);
            this.wxPayView = null;
            this.buyView.setOnClickListener(null);
            this.buyView = null;
            // The base unbind runs last, after this class has released the fields and listeners it
            // set itself.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
