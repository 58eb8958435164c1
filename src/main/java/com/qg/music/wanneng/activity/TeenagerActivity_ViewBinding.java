/*
 * Puts the tv_switch label from the inflated layout into TeenagerActivity and releases it on
 * unbind. findRequiredViewAsType fails at bind time if that id is missing or is not a TextView.
 * The activity reference doubles as the bound-state flag.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity_ViewBinding;

public class TeenagerActivity_ViewBinding extends BaseActivity_ViewBinding {
	public TeenagerActivity activity;

	@UiThread
	public TeenagerActivity_ViewBinding(TeenagerActivity activity, View source) {
		super(activity, source);
		this.activity = activity;

		activity.tv_switch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tv_switch'", TextView.class);
	}

	@Override
	public void unbind() {
		TeenagerActivity activity = this.activity;
		// Null means unbind already ran, so a repeated call throws rather than doing nothing.
		if (activity == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.activity = null;

		// The view field is cleared before super.unbind, reversing the order the constructor used.
		activity.tv_switch = null;

		super.unbind();
	}
}
