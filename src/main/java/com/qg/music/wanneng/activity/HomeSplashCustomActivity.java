/*
 * Draws a rounded logo and requests an OAID on a splash screen built on a library base activity,
 * then logs in if needed and opens MainActivity. The layout, ad container and progress bar ids are
 * supplied through h, i and j. n starts the OAID request, and the retry callback it passes then
 * drives login.
 */
package com.qg.music.wanneng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.hhjz.adlib.base.BaseSplashCustomActivity;
import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.MyApplication;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.bean.LoginNewBean;
import com.qg.music.wanneng.net.LoginNet;
import com.qg.music.wanneng.net.Net;
import com.qg.music.wanneng.net.ServerApi;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import app.ui.listeners.OaidRetryCallback;
import app.util.AppPrefs;
import app.util.AppUtils2;
import util.ScreenUtils;

public class HomeSplashCustomActivity extends BaseSplashCustomActivity {
    public static final int initialValue;
    public int countdownSeconds = 3;

    static {
        initialValue = 0;
    }

    @Override
    public void n() {
        // Login waits for the OAID callback, which enters the main screen once.
        ScreenUtils.requestOaid(this, new OaidRetryCallback(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The logo resource is drawn into iv_bg with corners rounded by 10 dp, converted to pixels
        // for this screen's density.
        int res = R.mipmap.logo;
        int round = ScreenUtils.dp2px(this, 10.0F);
        ImageView iv = findViewById(R.id.iv_bg);
        AppUtils2.loadRoundImage(this, res, round, iv);
    }

    @Override
    public int h() {
        // Returns the same container, layout and progress bar ids that HomeSplashActivity uses, so
        // both screens share one layout.
        return R.id.club_splash_container;
    }

    @Override
    public int i() {
        return R.layout.activity_splashcustom;
    }

    @Override
    public int j() {
        return R.id.club_proress;
    }

    /**
     * With a stored token, MainActivity opens immediately. Otherwise a login runs first: on
     * failure the user sees only a network toast and stays on the splash, and a null login bean
     * also leaves the screen open.
     */
    public final void loginAndEnterMain() {
        String token = AppPrefs.getToken(this);
        if (TextUtils.isEmpty(token)) {
            ServerApi.login(new OnResponseListener() {
                @Override
                public void onError(String code, String msg, String reqInfo) {
                    AppUtils2.showToast(HomeSplashCustomActivity.this, "请先检查网络");
                }

                @Override
                public void onSuccess(Object userInfo) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoginNewBean loginNewBean = (LoginNewBean) userInfo;
                            // Net and LoginNet are cleared before the new token is saved and
                            // MainActivity starts, all on the UI thread.
                            Net.get().clear();
                            LoginNet.get().clear();
                            if (loginNewBean != null) {
                                AppPrefs.saveToken(MyApplication.getInstance(), loginNewBean.getAuthorization());
                                Intent intent = new Intent(HomeSplashCustomActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });

                }
            });
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }


}
