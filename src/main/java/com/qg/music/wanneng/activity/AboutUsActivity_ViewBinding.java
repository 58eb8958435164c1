/*
 * View binding for AboutUsActivity: the constructor looks up each required view in the inflated
 * layout and assigns it to the activity's public fields, and unbind clears those fields again. The
 * superclass binding runs first in the constructor and last in unbind, wrapping this class's own
 * work.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.qg.music.wanneng.base.BaseActivity_ViewBinding;
import com.svkj.lib_trackz.R;

public class AboutUsActivity_ViewBinding extends BaseActivity_ViewBinding {
    public AboutUsActivity target;

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tv_versionCode = Utils.findRequiredViewAsType(source, R.id.tv_versionCode, "field 'tv_versionCode'", TextView.class);
        target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
        // Looked up only to require that ll_content exists with this type; the result is discarded
        // because the activity has no field for it. A missing or mistyped view makes
        // findRequiredViewAsType throw.
        Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.rb_qianyue = Utils.findRequiredViewAsType(source, R.id.rb_qianyue, "field 'rb_qianyue'", RadioButton.class);
        target.rb_normal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'rb_normal'", RadioButton.class);
        target.rb_ad_open = Utils.findRequiredViewAsType(source, R.id.rb_ad_open, "field 'rb_ad_open'", RadioButton.class);
        target.rb_ad_close = Utils.findRequiredViewAsType(source, R.id.rb_ad_close, "field 'rb_ad_close'", RadioButton.class);
        target.rb_migu_open = Utils.findRequiredViewAsType(source, R.id.rb_migu_open, "field 'rb_migu_open'", RadioButton.class);
        target.rb_migu_close = Utils.findRequiredViewAsType(source, R.id.rb_migu_close, "field 'rb_migu_close'", RadioButton.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
        target.btn_logOff = Utils.findRequiredViewAsType(source, R.id.btn_logOff, "field 'btn_logOff'", Button.class);

        // Same presence-only check for tv_phone; nothing is assigned.
        Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second unbind call fails here because target was already set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_versionCode = null;
        target.img_logo = null;
        target.rb_qianyue = null;
        target.rb_normal = null;
        target.rb_ad_open = null;
        target.rb_ad_close = null;
        target.rb_migu_open = null;
        target.rb_migu_close = null;
        target.btn_save = null;
        target.btn_logOff = null;

        super.unbind();
    }
}
