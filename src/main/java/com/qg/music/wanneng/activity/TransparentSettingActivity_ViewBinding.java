/*
 * Binds the two seek bars and the volume row into TransparentSettingActivity and routes clicks on
 * tv_setting to clickSetting. unbind nulls the activity's fields, detaches the click listener and
 * then calls the base binding. A null activity reference marks a released binding.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity_ViewBinding;

public class TransparentSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
	public TransparentSettingActivity activity;

	/**
	 * Kept so that unbind can remove the click listener it installed.
	 */
	public View settingView;

	@UiThread
	public TransparentSettingActivity_ViewBinding(TransparentSettingActivity activity, View source) {
		super(activity, source);
		this.activity = activity;

		activity.sb_transparent = Utils.findRequiredViewAsType(source, R.id.sb_transparent, "field 'sb_transparent'", SeekBar.class);
		activity.sb_volume = Utils.findRequiredViewAsType(source, R.id.sb_volume, "field 'sb_volume'", SeekBar.class);
		activity.rl_volume = Utils.findRequiredViewAsType(source, R.id.rl_volume, "field 'rl_volume'", RelativeLayout.class);
		settingView = Utils.findRequiredView(source, R.id.tv_setting, "method 'clickSetting'");
		// The debouncing listener ignores rapid repeat clicks, so one tap leads to one
		// clickSetting call and one finish.
		settingView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// The anonymous listener captures the constructor's activity parameter, not the
				// field, so it keeps working until the listener is removed.
				activity.clickSetting(v);
			}
		});
	}

	@Override
	public void unbind() {
		TransparentSettingActivity activity = this.activity;
		if (activity == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.activity = null;

		activity.sb_transparent = null;
		activity.sb_volume = null;
		activity.rl_volume = null;

		// Removing the listener drops the view's hold on the activity captured above.
		settingView.setOnClickListener(null);
		settingView = null;

		super.unbind();
	}
}
