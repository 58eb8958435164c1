/*
 * Butter Knife binding for PushSwitchActivity: the constructor looks up the switch image and its
 * row and assigns them to the activity, and unbind sets both back to null before the base
 * binding's unbind.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity_ViewBinding;

/**
 * Butterknife插件生成
 */
public class PushSwitchActivity_ViewBinding extends BaseActivity_ViewBinding {
    public PushSwitchActivity target;

    @UiThread
    public PushSwitchActivity_ViewBinding(PushSwitchActivity target, View source) {
        super(target, source);
        this.target = target;
        // A missing id or a view of another type throws here, naming the field.
        target.img_switch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'img_switch'", ImageView.class);
        target.rl_switch = Utils.findRequiredViewAsType(source, R.id.rl_switch, "field 'rl_switch'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PushSwitchActivity target = this.target;
        // A second unbind fails because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.img_switch = null;
        target.rl_switch = null;
        super.unbind();
    }
}
