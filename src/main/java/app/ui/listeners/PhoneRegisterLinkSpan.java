package app.ui.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.qg.music.wanneng.activity.LoginMobileAfterActivity;
import com.qg.music.wanneng.activity.WebViewActivity;

import app.util.AppUtils2;

/**
 * 校验手机号后打开网页
 */
public class PhoneRegisterLinkSpan extends ClickableSpan {
    public final LoginMobileAfterActivity activity;

    public PhoneRegisterLinkSpan(LoginMobileAfterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // Checks run in order: empty text first, then length must be exactly 11 characters; the
        // characters themselves are not checked.
        if (TextUtils.isEmpty(activity.et_phone.getText().toString()))
            AppUtils2.showToast(activity, "请填写手机号！");
        else if (activity.et_phone.getText().toString().length() != 11)
            AppUtils2.showToast(activity, "手机号码有误！");
        else {
            // 拼接手机号到 URL 参数
            String url = "https://m.app.example/LDXDRZL/#/?phone=" + activity.et_phone.getText().toString() + "&packageName=" + "com.qg.music.wanneng";
            // The text is read again here, after both checks passed. Type 6 names no page of
            // WebViewActivity, so it loads the url.
            activity.context.startActivity(new Intent(activity.context, WebViewActivity.class).putExtra("type", 6).putExtra("url", url));
        }
    }
}
