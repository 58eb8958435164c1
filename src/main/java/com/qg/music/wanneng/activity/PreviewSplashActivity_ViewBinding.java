/*
 * Butter Knife binding for PreviewSplashActivity: the constructor finds the video view and the go
 * button in the layout and assigns them to the activity's fields, and unbind clears them before
 * running the base binding's own unbind.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity_ViewBinding;

/**
 * Butterknife插件生成
 */
public class PreviewSplashActivity_ViewBinding extends BaseActivity_ViewBinding {
    public PreviewSplashActivity target;

    @UiThread
    public PreviewSplashActivity_ViewBinding(PreviewSplashActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in the message.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
        target.img_go = Utils.findRequiredViewAsType(source, R.id.img_go, "field 'img_go'", TextView.class);
    }

    @Override
    public void unbind() {
        PreviewSplashActivity target = this.target;
        // Once target is null, any further unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.videoView = null;
        target.img_go = null;
        super.unbind();
    }
}
