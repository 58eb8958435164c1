/*
 * Shows a push-notification toggle and stores its state as the boolean "pushStatus" in the private
 * preference file JUZHEN_WALLPAPER_NEW_DATA. initView loads the stored value into pushEnabled and
 * the image's selected state, and each tap on the row flips both and writes the new value back.
 */
package com.qg.music.wanneng.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity;

public class PushSwitchActivity extends BaseActivity {
    @BindView(R.id.img_switch)
    public ImageView img_switch;
    @BindView(R.id.rl_switch)
    public RelativeLayout rl_switch;
    public boolean pushEnabled = false;

    @Override
    public void initView() {
        setTitleText("关于我们");

        SharedPreferences preferences = getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", MODE_PRIVATE);
        // With no stored value the default is true, so push counts as on until the user switches
        // it off.
        pushEnabled = preferences.getBoolean("pushStatus", true);
        img_switch.setSelected(pushEnabled);
        rl_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state and pushEnabled start equal and are flipped together, so they
                // stay in step.
                img_switch.setSelected(!img_switch.isSelected());
                pushEnabled = !pushEnabled;
                SharedPreferences.Editor editor = getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", MODE_PRIVATE).edit();
                editor.putBoolean("pushStatus", pushEnabled);
                // commit writes before returning, so the new value is stored by the time the click
                // handler ends.
                editor.commit();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch;
    }
}
