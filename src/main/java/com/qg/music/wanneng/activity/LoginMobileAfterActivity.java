/*
 * Shows a phone-number entry screen whose tip text carries highlighted and tappable phrases.
 * onCreate fills the app name and service phone into placeholders in the tip. Then, for each of
 * six phrases, it finds every occurrence and lays a click span and a color span over it.
 * Submitting checks that the number is non-empty and 11 characters long, then builds a
 * WebPayDialog for it with a PayCallback as listener. The close button just finishes.
 */
package com.qg.music.wanneng.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qq.e.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.listeners.MobileAgreementSpan;
import app.ui.listeners.MobilePrivacySpan;
import app.ui.listeners.NoOpSpan;
import app.ui.listeners.IgnoredLinkSpan;
import app.ui.listeners.DialPhoneSpan;
import app.ui.listeners.PhoneRegisterLinkSpan;
import app.media.save.WebPayDialog;
import app.util.AppUtils2;

/*
 * 登录页面
 *
 */
public class LoginMobileAfterActivity extends AppCompatActivity {

    /**
     * Set in onCreate. The color lookups there read resources through it.
     */
    public Context context;

    @BindView(com.qg.music.wanneng.R.id.et_phone)
    public EditText et_phone;
    @BindView(com.qg.music.wanneng.R.id.tv_tip)
    public TextView tv_tip;

    //关闭
    @OnClick(com.qg.music.wanneng.R.id.img_close)
    public void clickClose(View view) {
        finish();
    }

    //提交
    @OnClick(com.qg.music.wanneng.R.id.img_commit)
    public void clickCommit(View view) {
        // The checks run in order: empty first, then length. For example, "1380013" (7 characters)
        // passes the first check and fails the second. The length check counts characters only.
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            AppUtils2.showToast(this, "请填写手机号！");
            return;
        }
        if (et_phone.getText().toString().length() != 11) {
            AppUtils2.showToast(this, "手机号码有误！");
            return;
        }
        // The dialog receives the entered text as typed. Its listener is assigned after
        // construction.
        WebPayDialog webPayDialog = new WebPayDialog(this, et_phone.getText().toString());
        webPayDialog.listener = new PayCallback(this);
    }

    //设置状态栏为全透明，修改状态栏图标颜色
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);   // 全屏显示
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();//隐藏ActionBar
        }
        setContentView(com.qg.music.wanneng.R.layout.activity_login_mobile_after);
        ButterKnife.bind(this);
        context = this;


        String phoneNumber = getResources().getString(com.qg.music.wanneng.R.string.service_phone);
        // Replaces the literal words app_name and service_phone in the layout text with resource
        // values. "call service_phone" becomes "call " followed by the service_phone string.
        String tipMsg = tv_tip.getText().toString().replace("app_name", getResources().getString(R.string.app_name)).replace("service_phone", phoneNumber);
        SpannableString spannableString = new SpannableString(tipMsg);


        String agreementTitle = "《服务协议》";
        String privacyTitle = "《隐私政策》";
        // These phrases get spans only where they appear verbatim in the tip text.
        String priceText = "6元/月";
        String benefitText = getResources().getString(R.string.app_name) + "权益";
        String phoneText = phoneNumber;
        String hotRingText = "热门铃声";
        // Each phrase is compiled as a regex, so it matches literally only if it has no regex
        // metacharacters. This also applies to the app name and phone number taken from resources.
        Pattern pattern1 = Pattern.compile(agreementTitle);
        Matcher matcher1 = pattern1.matcher(tipMsg);
        while (matcher1.find()) {
            int end = matcher1.end();
            int start = matcher1.start();
            spannableString.setSpan(new MobileAgreementSpan(this), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.qg.music.wanneng.R.color.agreement_link_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // setText runs inside each loop. A loop whose phrase never occurs leaves the text as
            // the earlier loops set it.
            tv_tip.setText(spannableString);
            tv_tip.setMovementMethod(LinkMovementMethod.getInstance());

        }
        Pattern pattern2 = Pattern.compile(privacyTitle);
        Matcher matcher2 = pattern2.matcher(tipMsg);
        while (matcher2.find()) {
            int end = matcher2.end();
            int start = matcher2.start();
            spannableString.setSpan(new MobilePrivacySpan(this), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.qg.music.wanneng.R.color.agreement_link_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_tip.setText(spannableString);
            tv_tip.setMovementMethod(LinkMovementMethod.getInstance());

        }
        // This loop sets no movement method. The one set on tv_tip by the other loops applies to
        // the whole text.
        Pattern pattern3 = Pattern.compile(priceText);
        Matcher matcher3 = pattern3.matcher(tipMsg);
        while (matcher3.find()) {
            int end = matcher3.end();
            int start = matcher3.start();
            spannableString.setSpan(new NoOpSpan(this), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.qg.music.wanneng.R.color.highlight_text_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_tip.setText(spannableString);
        }
        Pattern pattern4 = Pattern.compile(benefitText);
        Matcher matcher4 = pattern4.matcher(tipMsg);
        while (matcher4.find()) {
            int end = matcher4.end();
            int start = matcher4.start();
            // benefitText is the app name followed by 权益. It changes with the app_name resource,
            // so matches depend on that value.
            spannableString.setSpan(new IgnoredLinkSpan(this), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.qg.music.wanneng.R.color.highlight_text_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_tip.setText(spannableString);
            tv_tip.setMovementMethod(LinkMovementMethod.getInstance());

        }
        Pattern pattern5 = Pattern.compile(phoneText);
        Matcher matcher5 = pattern5.matcher(tipMsg);
        while (matcher5.find()) {
            int end = matcher5.end();
            int start = matcher5.start();
            // DialPhoneSpan receives the phone number string itself, not the matched range.
            spannableString.setSpan(new DialPhoneSpan(this, phoneText), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.qg.music.wanneng.R.color.highlight_text_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_tip.setText(spannableString);
            tv_tip.setMovementMethod(LinkMovementMethod.getInstance());

        }
        Pattern pattern6 = Pattern.compile(hotRingText);
        Matcher matcher6 = pattern6.matcher(tipMsg);
        while (matcher6.find()) {
            int end = matcher6.end();
            int start = matcher6.start();
            spannableString.setSpan(new PhoneRegisterLinkSpan(this), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.qg.music.wanneng.R.color.highlight_text_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_tip.setText(spannableString);
            tv_tip.setMovementMethod(LinkMovementMethod.getInstance());

        }

    }

    /**
     * The pay page's listener: WebPayDialog finishes this screen through it when the page closes
     * or reports a result.
     */
    public static final class PayCallback implements WebPayDialog.PayResultListener {
        /**
         * The activity this callback was created for.
         */
        public final LoginMobileAfterActivity this$0;

        public PayCallback(LoginMobileAfterActivity activity) {
            this.this$0 = activity;
        }
    }

}
