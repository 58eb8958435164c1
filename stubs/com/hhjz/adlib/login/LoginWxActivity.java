/*
 * Stand-in for the maker's ad/UI library (com.hhjz.adlib): the WeChat sign-in screen. It shows
 * the views that the app's handlers (ad.login.Wx*) read and sets those handlers on them. It is
 * left with result 2000 once signed in on the account screen it opens.
 */
package com.hhjz.adlib.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.hhjz.adlib.ScreenHandlers;
import com.qg.music.wanneng.R;

public class LoginWxActivity extends AppCompatActivity {
    public ImageView agreeCheck;
    public ActivityResultLauncher<Intent> mLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hhjz_login_wx);
        agreeCheck = findViewById(R.id.hhjz_agree_check);
        if (getLogoId() != 0) {
            ((ImageView) findViewById(R.id.hhjz_logo)).setImageResource(getLogoId());
        }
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
        findViewById(R.id.hhjz_back).setOnClickListener(ScreenHandlers.<View.OnClickListener>create("ad.login.WxBackClickListener", this));
        findViewById(R.id.hhjz_wx_login).setOnClickListener(ScreenHandlers.<View.OnClickListener>create("ad.login.WxLoginClickListener", this));
        findViewById(R.id.hhjz_to_account).setOnClickListener(ScreenHandlers.<View.OnClickListener>create("ad.login.WxToAccountLoginClickListener", this));
        findViewById(R.id.hhjz_user_agreement).setOnClickListener(ScreenHandlers.<View.OnClickListener>create("ad.login.WxUserAgreementClickListener", this));
        findViewById(R.id.hhjz_privacy_policy).setOnClickListener(ScreenHandlers.<View.OnClickListener>create("ad.login.WxPrivacyPolicyClickListener", this));
    }

    /** The app's logo handed over by the caller ("logoId"), 0 for none. */
    public int getLogoId() {
        return getIntent().getIntExtra("logoId", 0);
    }
}
