/*
 * Wires tv_content from the inflated layout into TextShowActivity and nulls it again on unbind.
 * Construction calls the base binding before setting the field, and unbind clears the field before
 * calling the base.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity_ViewBinding;

public class TextShowActivity_ViewBinding extends BaseActivity_ViewBinding {
    public TextShowActivity activity;

    @UiThread
    public TextShowActivity_ViewBinding(TextShowActivity activity, View source) {
        super(activity, source);
        this.activity = activity;

        activity.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override
    public void unbind() {
        TextShowActivity activity = this.activity;
        // A null reference marks a binding that is already released; calling unbind again throws
        // IllegalStateException.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.tv_content = null;

        super.unbind();
    }
}
