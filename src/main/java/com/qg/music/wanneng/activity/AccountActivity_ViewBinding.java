/*
 * View binding that assigns tv_logOut and tv_logOff from the layout after the superclass binding
 * runs, and clears them in unbind before delegating to the superclass.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity_ViewBinding;

public class AccountActivity_ViewBinding extends BaseActivity_ViewBinding {
    public AccountActivity target;

    @UiThread
    public AccountActivity_ViewBinding(AccountActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tv_logOut = Utils.findRequiredViewAsType(source, R.id.tv_logOut, "field 'tv_logOut'", TextView.class);
        target.tv_logOff = Utils.findRequiredViewAsType(source, R.id.tv_logOff, "field 'tv_logOff'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountActivity target = this.target;
        // Guards against a double unbind: target is nulled on the first call, so a second one
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_logOut = null;
        target.tv_logOff = null;

        super.unbind();
    }
}
