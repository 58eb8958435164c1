/*
 * Collects feedback text. initView titles the screen and puts the submit label on the right-hand
 * title view. submitSuggestion checks only that the text is non-empty, then shows a thank-you
 * toast and closes; the text is not sent or stored.
 */
package com.qg.music.wanneng.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity;

import app.util.AppUtils2;

/**
 * 意见建议界面
 */
public class SuggestionActivity extends BaseActivity {

    @BindView(R.id.et_content)
    public TextView et_content;
    @Override
    public void submitSuggestion() {
        String content = et_content.getText().toString();
        if (TextUtils.isEmpty(content)) {
            AppUtils2.showToast(this, "请输入您的意见或建议");
        } else {
            AppUtils2.showToast(this, "非常感谢您的建议，我们会及时查阅！");
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    public void initView() {
        setTitleText("意见建议");
        if (!TextUtils.isEmpty("提交")) {
            tv_titleRight.setText("提交");
        }
        tv_titleRight.setTextColor(Color.BLACK);
    }
}
