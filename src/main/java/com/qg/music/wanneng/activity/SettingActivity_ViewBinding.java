/*
 * Extends the base binding: super binds the views BaseActivity declares, then this constructor
 * binds SettingActivity's rows and switch. unbind clears these fields first and then calls
 * super.unbind so the base releases its own views. A second call throws.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        // Java requires super to run first; it binds the BaseActivity views before the rows below.
        super(target, source);

        this.target = target;

        target.img_switch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'img_switch'", ImageView.class);

        target.rl_suggestion = Utils.findRequiredViewAsType(source, R.id.rl_suggestion, "field 'rl_suggestion'", RelativeLayout.class);
        target.rl_aboutUs = Utils.findRequiredViewAsType(source, R.id.rl_aboutUs, "field 'rl_aboutUs'", RelativeLayout.class);
        target.rl_secret = Utils.findRequiredViewAsType(source, R.id.rl_secret, "field 'rl_secret'", RelativeLayout.class);

        target.rl_userService = Utils.findRequiredViewAsType(source, R.id.rl_userService, "field 'rl_userService'", RelativeLayout.class);
        target.rl_secret_center = Utils.findRequiredViewAsType(source, R.id.rl_secret_center, "field 'rl_secret_center'", RelativeLayout.class);
        target.rl_account = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rl_account'", RelativeLayout.class);
        target.rl_teenager = Utils.findRequiredViewAsType(source, R.id.rl_teenager, "field 'rl_teenager'", RelativeLayout.class);
        // The untyped findRequiredView fits because rl_switch is declared as a plain View.
        target.rl_switch = Utils.findRequiredView(source, R.id.rl_switch, "field 'rl_switch'");
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Clearing target right after the check makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_switch = null;
        target.rl_suggestion = null;
        target.rl_aboutUs = null;
        target.rl_secret = null;
        target.rl_secret_center = null;
        target.rl_userService = null;
        target.rl_account = null;
        target.rl_teenager = null;
        target.rl_switch = null;
        // Called last, so the base binding's fields are released after this class's own.
        super.unbind();
    }
}
