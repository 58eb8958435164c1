/*
 * Displays one of two bundled text files chosen by the integer "type" extra. Type 0 loads
 * secret_text.txt from assets under the privacy-policy title; any other value loads
 * user_service.txt under the user-agreement title. The file is decoded as UTF-8, and an
 * IOException shows an error message instead.
 */
package com.qg.music.wanneng.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;

public class TextShowActivity extends BaseActivity {
	@BindView(R.id.tv_content)
	public TextView tv_content;
	/**
	 * Stays 0 when there are no extras, and getInt also returns 0 when the key is absent, so the
	 * privacy policy is the default.
	 */
	public int type = 0;

	@Override
	public int getLayoutId() {
		return R.layout.activity_text_show;
	}

	@Override
	public void initView() {
		if (getIntent().getExtras() != null) {
			type = getIntent().getExtras().getInt("type");
		}
		setTitleText(type == 0 ? "隐私政策" : "用户协议");

		String text = "";
		String name = type == 0 ? "secret_text" : "user_service";
		try {
			InputStream is = getAssets().open(name + ".txt");
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			text = new String(buffer, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			text = "读取错误，请检查文件名";
		}
		tv_content.setText(text);
	}

}
