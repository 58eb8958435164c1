/*
 * Does for BaseActivity's title bar what ButterKnife.bind needs. It finds the three views in the
 * source view and stores them in the activity's fields. It also sets click listeners that call
 * onBackClick and submitSuggestion. unbind undoes all of this and may run only once.
 */
package com.qg.music.wanneng.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qg.music.wanneng.R;

/**
 * Binds the title bar shared by every BaseActivity layout. The subclasses' bindings call this
 * constructor first and call unbind last.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as released.
     */
    public BaseActivity target;

    /**
     * Kept so that unbind can detach the click listeners after the activity's fields are cleared.
     */
    public View viewBack;
    public View viewTitleRight;

    @UiThread
    public BaseActivity_ViewBinding(final BaseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the quoted text names the field and
        // method in the error message.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onBackClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        viewBack = view;
        // DebouncingOnClickListener ignores clicks that come too soon after an accepted one, so a
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tv_titleRight' and method 'submitSuggestion'");
        target.tv_titleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tv_titleRight'", TextView.class);
        viewTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Called on the target, so a subclass's override of submitSuggestion is the one
                // that runs.
                target.submitSuggestion();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.img_back = null;
        target.tv_title = null;
        target.tv_titleRight = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
    }
}
