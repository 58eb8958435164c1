/*
 * Shows a teenager-mode screen with one toggle label whose text follows the flag stored in
 * AppPrefs. Clicks go to TeenagerToggleClickListener, which receives this activity.
 */
package com.qg.music.wanneng.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity;

import app.ui.listeners.TeenagerToggleClickListener;
import app.util.AppPrefs;

public class TeenagerActivity extends BaseActivity {
	@BindView(R.id.tv_switch)
	public TextView tv_switch;

	@Override
	public int getLayoutId() {
		return R.layout.activity_teenager;
	}

	@Override
	public void initView() {
		setTitleText("青少年模式");
		// The label is set from the stored flag before the click listener is attached, so the
		// first display already matches it.
		updateSwitchText();
		tv_switch.setOnClickListener(new TeenagerToggleClickListener(this));
	}


	/**
	 * Reads the flag again on every call instead of caching it, so calling it after the flag
	 * changes brings the label in line.
	 */
	public final void updateSwitchText() {
		if (AppPrefs.isOpen(this)) {
			tv_switch.setText("关闭青少年模式");
		} else {
			tv_switch.setText("开启青少年模式");
		}
	}

}
