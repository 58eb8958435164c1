/*
 * Shows the privacy centre with a back button and three entries, each wired to its own listener
 * class that is given this activity. It extends AppCompatActivity rather than BaseActivity, so it
 * sets its own layout and has no shared title bar and no ButterKnife binding.
 */
package com.qg.music.wanneng.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qg.music.wanneng.R;

import app.ui.listeners.CloseClickListener;
import app.ui.listeners.OpenPermissionSettingListener;
import app.ui.listeners.SecretSettingWebLinkListener;
import app.ui.listeners.SecretSettingWebLinkListenerType4;

/**
 * Privacy centre opened from the settings screen: the system-permission list, the personal
 * information list (web type 4) and the third-party SDK list (web type 5).
 */
public class SecretSettingActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain all four ids, or findViewById returns null and setting the
        // listener throws.
        setContentView(R.layout.activity_secret_setting);
        findViewById(R.id.ll_back).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.rl_permission).setOnClickListener(new OpenPermissionSettingListener(this));
        findViewById(R.id.rl_info_list).setOnClickListener(new SecretSettingWebLinkListenerType4(this));
        findViewById(R.id.rl_sdk_list).setOnClickListener(new SecretSettingWebLinkListener(this));
    }
}
