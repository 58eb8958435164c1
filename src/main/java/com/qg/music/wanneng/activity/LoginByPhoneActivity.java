/*
 * Phone-number and verification-code login form. Each clear icon is visible only while its field
 * has text. The get-code button checks the phone number and starts a 60-second countdown, and the
 * login button checks both fields. All four buttons route through clickView, which ignores any tap
 * within 2 seconds of the last accepted one. The countdown is cancelled in onDestroy.
 */
package com.qg.music.wanneng.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity;

import app.util.AppUtils2;

/**
 * 手机登录
 */
public class LoginByPhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.img_clearPhone)
    public ImageView img_clearPhone;
    @BindView(R.id.et_verifyCode)
    public EditText et_verifyCode;
    @BindView(R.id.img_clearVerifyCode)
    public ImageView img_clearVerifyCode;
    @BindView(R.id.tv_getVerifyCode)
    public TextView tv_getVerifyCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_by_phone;
    }

    @OnClick({R.id.img_clearPhone, R.id.img_clearVerifyCode, R.id.tv_getVerifyCode, R.id.tv_login})
    public void clickView(View view) {
        // One window is shared by all four buttons. For example, tapping clear and then get-code 1
        // second later ignores the second tap.
        if ((System.currentTimeMillis() - lastClickTime) < 2000)
            return;
        lastClickTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.img_clearPhone:
                et_phone.setText("");
                break;
            case R.id.img_clearVerifyCode:
                et_verifyCode.setText("");
                break;
            case R.id.tv_getVerifyCode:
                String phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    AppUtils2.showToast(this, "请填写手机号");
                    break;
                } else if (phone.length() < 11) {
                    AppUtils2.showToast(this, "手机号填写有误");
                    break;
                }
                // The first tick fires at once and disables the button, so the countdown cannot be
                // restarted until onFinish enables it again.
                countDownTimer.start();
                break;
            case R.id.tv_login:
                phone = et_phone.getText().toString();
                String verifyCode = et_verifyCode.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    AppUtils2.showToast(this, "请填写手机号");
                    break;
                } else if (phone.length() < 11) {
                    AppUtils2.showToast(this, "手机号填写有误");
                    break;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    AppUtils2.showToast(this, "请填写验证码");
                    break;
                }
                break;
        }
    }

    /**
     * Runs for 60,000 ms with a 1,000 ms interval. The label shows whole seconds left, so 59,400
     * ms remaining displays as "59s".
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_getVerifyCode.setEnabled(false);
            tv_getVerifyCode.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            tv_getVerifyCode.setEnabled(true);
            tv_getVerifyCode.setText("获取验证码");
        }
    };

    /**
     * Starts at 0, so the first click is always accepted.
     */
    public long lastClickTime = 0;

    @Override
    public void initData() {
        // The icons start hidden because the watchers react only to later edits, not to the
        // initial empty text.
        img_clearPhone.setVisibility(View.GONE);
        img_clearVerifyCode.setVisibility(View.GONE);

        et_phone.addTextChangedListener(new ClearButtonWatcher(et_phone, img_clearPhone));
        et_verifyCode.addTextChangedListener(new ClearButtonWatcher(et_verifyCode, img_clearVerifyCode));
    }

    /**
     * Toggles one clear icon to match one field; each field pair gets its own instance.
     */
    public class ClearButtonWatcher implements TextWatcher {

        public EditText editText;
        public ImageView clearButton;

        public ClearButtonWatcher(EditText editText, ImageView clearButton) {
            this.editText = editText;
            this.clearButton = clearButton;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the watched field rather than s; both hold the same text at this point.
            boolean hasText = !TextUtils.isEmpty(editText.getText().toString());
            clearButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the views after the activity is destroyed.
        countDownTimer.cancel();
    }

}
