/*
 * Shows the about/contact screen. initView sets the title, writes the installed version name into
 * tv_versionCode, and preselects one radio button in each of three pairs from the config object
 * that AppPrefs.getAppConfig returns. The save button and the log-off button are handed to
 * listener objects built with this activity, and the save listener also receives that same config
 * object. The @BindView fields are filled by AboutUsActivity_ViewBinding.
 */
package com.qg.music.wanneng.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.qg.music.wanneng.base.BaseActivity;
import com.qg.music.wanneng.bean.MyAppServerConfigInfo;
import com.svkj.lib_trackz.R;

import app.ui.listeners.AboutUsSaveClickListener;
import app.ui.listeners.DeleteUserClickListener;
import app.util.AppPrefs;

public class AboutUsActivity extends BaseActivity {

    //-------------------View Start-------------------
    @BindView(R.id.img_logo)
    public ImageView img_logo;
    @BindView(R.id.rb_qianyue)
    public RadioButton rb_qianyue;
    @BindView(R.id.rb_normal)
    public RadioButton rb_normal;
    @BindView(R.id.rb_ad_open)
    public RadioButton rb_ad_open;
    @BindView(R.id.rb_ad_close)
    public RadioButton rb_ad_close;
    @BindView(R.id.rb_migu_open)
    public RadioButton rb_migu_open;
    @BindView(R.id.rb_migu_close)
    public RadioButton rb_migu_close;
    @BindView(R.id.btn_save)
    public Button btn_save;
    @BindView(R.id.btn_logOff)
    public Button btn_logOff;
    //-------------------View Finish-------------------

    //-------------------Data Start-------------------
    public int clickCount = 0;
    public static final int initialFlag = 0;
    @BindView(R.id.tv_versionCode)
    public TextView tv_versionCode;
    //-------------------Data Finish-------------------

    @Override
    public int getLayoutId() {
        return R.layout.activity_abouts_us;
    }

    @Override
    public void initView() {

        setTitleText("联系我们");

        // Stays empty if the package lookup throws, so the label is then shown with no version
        // after it.
        String version = "";
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_versionCode.setText(new StringBuilder().append("版本号:").append(version).toString());

        MyAppServerConfigInfo appConfig = AppPrefs.getAppConfig(this);
        // A signMemStatus of 0 checks rb_qianyue; any other value checks rb_normal.
        if (appConfig.getSignMemStatus() == 0) {
            rb_qianyue.setChecked(true);
        } else {
            rb_normal.setChecked(true);
        }
        // Note the mapping: a value of 1 checks rb_ad_close, and every other value, 0 included,
        // checks rb_ad_open.
        if (appConfig.getValue() == 1) {
            rb_ad_close.setChecked(true);
        } else {
            rb_ad_open.setChecked(true);
        }
        // A provinceStatus of 0 checks rb_migu_close; any non-zero value checks rb_migu_open.
        if (appConfig.getProvinceStatus() == 0) {
            rb_migu_close.setChecked(true);
        } else {
            rb_migu_open.setChecked(true);
        }

        btn_save.setOnClickListener(new AboutUsSaveClickListener(this,appConfig));

        // Tapping the logo ten times resets the counter
        img_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the reset below, clickCount runs from 1 to 9 and the tenth tap puts it back
                // at 0, so it never stays at 10.
                clickCount++;
                if (clickCount == 10) {
                    clickCount = 0;
                }
            }
        });

        btn_logOff.setOnClickListener(new DeleteUserClickListener(this));
    }
}
