/*
 * Builds a settings screen on BaseActivity by overriding getLayoutId and initView. initView shows
 * the push switch row and gives each row its own listener object that holds this activity. It then
 * sets the switch image's selected state from the stored push flag. startTargetActivity opens
 * another screen with optional extras.
 */
package com.qg.music.wanneng.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity;

import app.ui.listeners.OpenAboutUsListener;
import app.ui.listeners.SettingAccountClickListener;
import app.ui.listeners.SettingSecretClickListener;
import app.ui.listeners.SettingSuggestionClickListener;
import app.ui.listeners.SettingSwitchClickListener;
import app.ui.listeners.SettingTeenagerClickListener;
import app.ui.listeners.SettingWebLinkOneListener;
import app.ui.listeners.SettingWebLinkTwoListener;

public class SettingActivity extends BaseActivity {

    /**
     * Public so the generated SettingActivity_ViewBinding can assign it.
     */
    @BindView(R.id.img_switch)
    public ImageView img_switch;

    @BindView(R.id.rl_suggestion)
    public RelativeLayout rl_suggestion;

    @BindView(R.id.rl_aboutUs)
    public RelativeLayout rl_aboutUs;

    @BindView(R.id.rl_secret)
    public RelativeLayout rl_secret;

    @BindView(R.id.rl_userService)
    public RelativeLayout rl_userService;

    @BindView(R.id.rl_secret_center)
    public RelativeLayout rl_secret_center;

    @BindView(R.id.rl_account)
    public RelativeLayout rl_account;

    @BindView(R.id.rl_teenager)
    public RelativeLayout rl_teenager;

    @BindView(R.id.rl_switch)
    public View rl_switch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * False until initView loads the stored flag.
     */
    public boolean pushEnabled = false;

    @Override
    public void initView() {
        setTitleText("设置");

        // Made visible in code, whatever the layout sets.
        rl_switch.setVisibility(View.VISIBLE);

        rl_teenager.setOnClickListener(new SettingTeenagerClickListener(this));
        rl_suggestion.setOnClickListener(new SettingSuggestionClickListener(this));
        rl_aboutUs.setOnClickListener(new OpenAboutUsListener(this));
        rl_secret.setOnClickListener(new SettingWebLinkTwoListener(this));
        rl_userService.setOnClickListener(new SettingWebLinkOneListener(this));
        rl_secret_center.setOnClickListener(new SettingSecretClickListener(this));
        rl_account.setOnClickListener(new SettingAccountClickListener(this));

        img_switch.setOnClickListener(new SettingSwitchClickListener(this));
        // A missing "pushStatus" key reads as true, so the switch starts selected on first use.
        SharedPreferences shares = getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE);
        pushEnabled = shares.getBoolean("pushStatus", true);
        img_switch.setSelected(pushEnabled);
    }

    /**
     * A null bundle opens the target screen with no extras.
     */
    public final void startTargetActivity(Bundle bundle, Class targetClass) {
        Intent intent = new Intent(this, targetClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivity(new Intent(intent));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
