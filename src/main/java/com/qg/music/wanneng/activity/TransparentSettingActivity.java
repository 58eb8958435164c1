/*
 * Lets the user tune transparency and volume with two seek bars. Each progress change sends an
 * implicit broadcast right away: action VIDEO_CONTROL_TRANSPARENT with extra "transparent", or
 * VIDEO_CONTROL_VOLUME with extra "volume". The values are only broadcast, not saved. The volume
 * row is shown only when the mediaType extra is 0. The settings button just shows a toast and
 * finishes, while back also stops FloatWindowService.
 */
package com.qg.music.wanneng.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity;
import com.qg.music.wanneng.service.FloatWindowService;

import app.util.AppUtils2;

public class TransparentSettingActivity extends BaseActivity {
	@BindView(R.id.sb_transparent)
	public SeekBar sb_transparent;

	@BindView(R.id.sb_volume)
	public SeekBar sb_volume;

	@BindView(R.id.rl_volume)
	public RelativeLayout rl_volume;


	/**
	 * Initial bar values, reapplied on every opening: transparency 50 out of a maximum of 90,
	 * volume 0 out of 100.
	 */
	public int transparency = 50;
	public int volume = 0;
	/**
	 * 0, which is also the default when the extra is missing, shows the volume row; any other
	 * value hides it.
	 */
	public int mediaType = 0;

	@Override
	public int getLayoutId() {
		return R.layout.activity_transparent;
	}

	@OnClick(R.id.tv_setting)
	public void clickSetting(View view) {
		AppUtils2.showToast(this, "设置成功！");
		finish();
	}

	@RequiresApi(api = Build.VERSION_CODES.O)
	@Override
	public void initView() {

		setTitleText("透明全局壁纸设置");

		if (getIntent().getExtras()!=null){
			mediaType = getIntent().getExtras().getInt("mediaType",0);
		}
		rl_volume.setVisibility(mediaType==0?View.VISIBLE:View.GONE);


		// 设置 SeekBar 的最大值
		sb_transparent.setMax(90);
		sb_volume.setMax(100);

		// Progress is set before the listeners are attached, so these starting values send no
		// broadcast.
		sb_transparent.setProgress(transparency);
		sb_volume.setProgress(volume);

		// 设置 SeekBar 的进度变化监听器
		sb_transparent.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
				// 当进度发生变化时，更新透明度
				transparency = progress;

				//发送广播修改透明度
				Intent intent = new Intent();
				// The value is the raw bar progress, in the range 0 to 90. For example, dragging
				// to 45 broadcasts transparent=45.
				intent.setAction("VIDEO_CONTROL_TRANSPARENT");
				intent.putExtra("transparent",transparency);
				sendBroadcast(intent);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		sb_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
				volume = progress;
				//发送广播修改音量
				Intent intent = new Intent();
				// Volume progress runs from 0 to 100 and is sent unchanged on every move,
				// including moves made from code.
				intent.setAction("VIDEO_CONTROL_VOLUME");
				intent.putExtra("volume",volume);
				sendBroadcast(intent);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Only the back path stops the service. Finishing through the settings button leaves it
		// running.
		stopService(new Intent(getApplicationContext(), FloatWindowService.class));
	}
}
