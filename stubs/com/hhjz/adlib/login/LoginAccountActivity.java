/*
 * Stand-in for the maker's ad/UI library (com.hhjz.adlib): the account and password sign-in
 * screen. It shows the views that the app's handlers (ad.login.Account*, PrivacyPolicy*,
 * UserAgreement*) read and sets those handlers on them. The handlers finish it with result 2000
 * once signed in.
 */
package com.hhjz.adlib.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.hhjz.adlib.ScreenHandlers;
import com.qg.music.wanneng.R;

public class LoginAccountActivity extends AppCompatActivity {
    public EditText accountInput;
    public EditText passwordInput;
    public ImageView agreeCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hhjz_login_account);
        accountInput = findViewById(R.id.hhjz_account_input);
        passwordInput = findViewById(R.id.hhjz_password_input);
        agreeCheck = findViewById(R.id.hhjz_agree_check);
        int logoId = getIntent().getIntExtra("logoId", 0);
        if (logoId != 0) {
            ((ImageView) findViewById(R.id.hhjz_logo)).setImageResource(logoId);
        }
        // The box is only ticked by the user.
        agreeCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeCheck.setSelected(!agreeCheck.isSelected());
            }
        });
        findViewById(R.id.hhjz_back).setOnClickListener(ScreenHandlers.<View.OnClickListener>create("ad.login.AccountBackClickListener", this));
        findViewById(R.id.hhjz_login).setOnClickListener(ScreenHandlers.<View.OnClickListener>create("ad.login.AccountLoginClickListener", this));
        findViewById(R.id.hhjz_wx_login).setOnClickListener(ScreenHandlers.<View.OnClickListener>create("ad.login.AccountWxLoginClickListener", this));
        findViewById(R.id.hhjz_user_agreement).setOnClickListener(ScreenHandlers.<View.OnClickListener>create("ad.login.UserAgreementClickListener", this));
        findViewById(R.id.hhjz_privacy_policy).setOnClickListener(ScreenHandlers.<View.OnClickListener>create("ad.login.PrivacyPolicyClickListener", this));
    }
}
