/*
 * Stand-in for the maker's ad/UI library (com.hhjz.adlib): the phone and SMS code sign-in screen.
 * It shows the views that the app's handlers (ad.login.GetCode*, SubmitCode*, Verify*,
 * ToAccountLogin*) read and sets those handlers on them. It is left with result 2000 once signed
 * in, here or on the account screen it opens.
 */
package com.hhjz.adlib.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.hhjz.adlib.ScreenHandlers;
import com.qg.music.wanneng.R;

public class LoginVerifyCodeActivity extends AppCompatActivity {
    public EditText phoneInput;
    public EditText codeInput;
    public ImageView agreeCheck;
    /** Started once a code was sent: the get-code button waits 60 s. */
    public CountDownTimer countdownTimer;
    public ActivityResultLauncher<Intent> mLauncher;
    private TextView getCodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hhjz_login_verify_code);
        phoneInput = findViewById(R.id.hhjz_phone_input);
        codeInput = findViewById(R.id.hhjz_code_input);
        agreeCheck = findViewById(R.id.hhjz_agree_check);
        getCodeView = findViewById(R.id.hhjz_get_code);
        if (getLogoId() != 0) {
            ((ImageView) findViewById(R.id.hhjz_logo)).setImageResource(getLogoId());
        }
        countdownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeView.setEnabled(false);
                getCodeView.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                getCodeView.setEnabled(true);
                getCodeView.setText("获取验证码");
            }
        };
        // A sign-in on the account screen ends this one too.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 2000) {
                    setResult(2000);
                    finish();
                }
            }
        });
        agreeCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeCheck.setSelected(!agreeCheck.isSelected());
            }
        });
        findViewById(R.id.hhjz_back).setOnClickListener(ScreenHandlers.<View.OnClickListener>create("ad.login.VerifyBackClickListener", this));
        getCodeView.setOnClickListener(ScreenHandlers.<View.OnClickListener>create("ad.login.GetCodeClickListener", this));
        findViewById(R.id.hhjz_login).setOnClickListener(ScreenHandlers.<View.OnClickListener>create("ad.login.SubmitCodeClickListener", this));
        findViewById(R.id.hhjz_to_account).setOnClickListener(ScreenHandlers.<View.OnClickListener>create("ad.login.ToAccountLoginClickListener", this));
        findViewById(R.id.hhjz_user_agreement).setOnClickListener(ScreenHandlers.<View.OnClickListener>create("ad.login.VerifyUserAgreementClickListener", this));
        findViewById(R.id.hhjz_privacy_policy).setOnClickListener(ScreenHandlers.<View.OnClickListener>create("ad.login.VerifyPrivacyPolicyClickListener", this));
    }

    /** The app's logo handed over by the caller ("logoId"), 0 for none. */
    public int getLogoId() {
        return getIntent().getIntExtra("logoId", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countdownTimer.cancel();
    }
}
