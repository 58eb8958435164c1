/*
 * Runs a login screen offering WeChat, QQ and one-click login, all behind an agreement toggle, and
 * turns the tip text into tappable agreement and privacy links. Clicks reach clickView. It reads
 * img_agree's selected state and then starts a WeChat SDK auth request, a QQ OAuth through
 * UMShareAPI, or one-click login through UMVerifyHelper. Every route ends by passing a token, code
 * or QQ credentials to ServerApi. The WeChat code comes back as an EB_WxLoginCode event. That only
 * works between the EventBus registration in onCreate and the unregistration in onDestroy. The
 * back key either logs in through ServerApi.login when no token is stored, or posts the VIP event
 * and leaves.
 */
package com.qg.music.wanneng.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.bean.EB_FunFromVip;
import com.qg.music.wanneng.bean.EB_UpdateUserInfo;
import com.qg.music.wanneng.bean.EB_WxLoginCode;
import com.qg.music.wanneng.bean.LoginNewBean;
import com.qg.music.wanneng.net.ServerApi;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ad.sdk.AdSdk;
import app.ui.listeners.LoginByWxResponseListener;
import app.ui.listeners.WxLoginResponseListener;
import app.ui.listeners.WxAgreementSpan;
import app.ui.listeners.WxPrivacySpan;
import app.ui.listeners.NoOpVerifyListener;
import app.util.AppUtils2;
import app.util.AppPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 登录页面
 *
 */
public class LoginByWxActivity extends AppCompatActivity {

    public static final String TAG = LoginByWxActivity.class.getSimpleName();

    /**
     * Set to this in onCreate. authListener and the back-press callbacks read it, so they must not
     * run before onCreate.
     */
    public Context context;
    @BindView(R.id.tv_service)
    public TextView tv_service;
    @BindView(R.id.img_agree)
    public ImageView img_agree;

    /**
     * Read from the "fun" extra. When it is non-null, it is re-posted on EventBus if back is
     * pressed while a token is stored.
     */
    public EB_FunFromVip funFromVip;
    /**
     * When false, showAuthRegisterView returns at once, so neither the register button nor the
     * province check in onCreate starts one-click login.
     */
    public boolean customViewEnabled = true;//true：启用自定义view,false:不启用自定义view
    /**
     * Read from the "isFromSplash" extra. On back with a stored token, it decides whether
     * MainActivity is opened before finishing.
     */
    public boolean fromSplash = false;//是否来自闪屏页

    /**
     * Routes clicks from all five bound views by id. The WeChat, QQ and WeChat-auth buttons go
     * ahead only while img_agree is selected, and otherwise show the agreement toast. The register
     * button (R.id.btn_register) does not check agreement.
     */
    @OnClick({R.id.img_agree, R.id.btn_login_wx, R.id.btn_login_qq, R.id.btn_register, R.id.rl_wxLogin})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.img_agree:
                // The selected flag is the only record of consent. The WeChat, QQ and rl_wxLogin
                // branches read it and do nothing but toast while it is false.
                img_agree.setSelected(!img_agree.isSelected());
                break;
            case R.id.btn_login_wx:
                if (img_agree.isSelected()) {
                    loginByPlatform(true);
                } else {
                    AppUtils2.showToast(this, "我已阅读并同意《免费铃声用户协议》和《用户个人信息保护政策》");
                }
                break;
            case R.id.btn_login_qq:
                if (img_agree.isSelected()) {
                    loginByPlatform(false);
                } else {
                    AppUtils2.showToast(this, "我已阅读并同意《免费铃声用户协议》和《用户个人信息保护政策》");
                }
                break;
            case R.id.btn_register:
                showAuthRegisterView();
                break;
            case R.id.rl_wxLogin://微信授权
                if (img_agree.isSelected()) {
                    sendWxAuthRequest();
                } else {
                    AppUtils2.showToast(this, "我已阅读并同意《免费铃声用户协议》和《用户个人信息保护政策》");
                }
                break;
        }
    }

    /**
     * Checks through UMShareAPI that the chosen app is installed before starting auth. With wx
     * true it sends the WeChat SDK request; with false it starts QQ OAuth, whose outcome arrives
     * in authListener.
     */
    public final void loginByPlatform(boolean wx) {
        if (wx) {
            boolean install = UMShareAPI.get(LoginByWxActivity.this).isInstall(LoginByWxActivity.this, SHARE_MEDIA.WEIXIN);
            if (!install) {
                AppUtils2.showToast(this, "请先安装微信APP");
            } else {
                sendWxAuthRequest();
            }
        } else {
            boolean install = UMShareAPI.get(LoginByWxActivity.this).isInstall(LoginByWxActivity.this, SHARE_MEDIA.QQ);
            if (!install) {
                AppUtils2.showToast(this, "请先安装QQ");
            } else {
                // Uses context, which is set in onCreate. The result reaches authListener only
                // because onActivityResult forwards it to UMShareAPI.
                UMShareAPI.get(context).doOauthVerify(LoginByWxActivity.this, SHARE_MEDIA.QQ, authListener);
            }
        }
    }

    /**
     * Builds a register view config and gets the UMVerifyHelper with a token listener, then asks
     * for a login token. A token is sent to ServerApi.oneClickLogin and answered through
     * LoginByWxResponseListener. A failure only shows a toast, and the user stays on this screen.
     */
    public final void showAuthRegisterView() {
        if (customViewEnabled) {
            UMAuthRegisterViewConfig registerViewConfig = new UMAuthRegisterViewConfig.Builder()
                    .setRootViewId(0)
                    .setCustomInterface(new NoOpVerifyListener(this)).build();
            UMVerifyHelper helper = UMVerifyHelper.getInstance(this, new UMTokenResultListener() {
                @Override
                public void onTokenSuccess(String token) {
                    ServerApi.oneClickLogin(token, new LoginByWxResponseListener(LoginByWxActivity.this));
                }

                @Override
                public void onTokenFailed(String ret) {
                    AppUtils2.showToast(LoginByWxActivity.this, "一键登录失败，请使用其他方式登录");
                }
            });
            helper.addAuthRegistViewConfig("register", registerViewConfig);
            // The second argument is the token request timeout in milliseconds.
            helper.getLoginToken(this, 5000);
        }
    }

    /**
     * Receives the outcome of the QQ OAuth that loginByPlatform starts. Every branch uses context
     * for its toast.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(context, "登录成功", Toast.LENGTH_LONG).show();
            //只打印键名，不打印令牌
            System.out.println("返回值：\t" + data.keySet());
            // Renames the SDK's snake_case keys to the names the QQ login call takes. A key
            // missing from data is stored as null, so a reply without "pfkey" sends pfkey=null.
            HashMap<String, Object> params=new HashMap<String, Object>();
            params.put("payToken",data.get("pay_token"));
            params.put("openId",data.get("openid"));
            params.put("accessToken",data.get("access_token"));
            params.put("pfkey",data.get("pfkey"));
            params.put("pf",data.get("pf"));
            params.put("expiresIn",data.get("expires_in"));

            ServerApi.loginByQQ(params, new WxLoginResponseListener(LoginByWxActivity.this));
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(context, "登录失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(context, "取消了", Toast.LENGTH_LONG).show();
        }
    };


    //微信授权
    public final void sendWxAuthRequest() {
        //用时间来做唯一标识
        long l = System.currentTimeMillis();
        // state is the current time in milliseconds as a decimal string, so 1234 becomes "1234".
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo is the WeChat auth scope that asks for user-info access.
        req.scope = "snsapi_userinfo";
        req.state = l + "";
        // Nothing here waits for the result. The auth code is handled by onEventMainThread when an
        // EB_WxLoginCode event arrives.
        AdSdk.getWxApi(this).sendReq(req);
    }


    /**
     * 回调，通过回调得到用户信息
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding to UMShareAPI is what lets the QQ OAuth result reach authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // An empty stored token means no login has happened yet. Instead of leaving, it calls
        // ServerApi.login and leaves only on success. On error the user stays here with a toast.
        if (TextUtils.isEmpty(AppPrefs.getToken(this))) {//初次登录
            ServerApi.login(new OnResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    LoginNewBean loginNewBean = (LoginNewBean) o;
                    // A null bean does nothing, so the screen stays open.
                    if (null != loginNewBean) {
                        AppPrefs.saveToken(LoginByWxActivity.this, loginNewBean.getAuthorization());

                        startActivity(new Intent(context, MainActivity.class));

                        EB_UpdateUserInfo eb_updateUserInfo = new EB_UpdateUserInfo(true);
                        // Posted after the new token is saved, so subscribers that refresh user
                        // info can read it.
                        EventBus.getDefault().post(eb_updateUserInfo);
                        finish();
                    }
                }

                @Override
                public void onError(String errCode, String errMsg, String strData) {
                    AppUtils2.showToast(context, "请先登录");
                }
            });
        } else {
            if (funFromVip != null) {
                EventBus.getDefault().post(funFromVip);
            }
            // Only a screen opened from the splash page goes on to MainActivity. Otherwise it
            // finishes back to whatever opened it.
            if (fromSplash) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }
    }

    //设置状态栏为全透明，修改状态栏图标颜色
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw under the status bar, which the next line makes transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);   // 全屏显示
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();//隐藏ActionBar
        }
        setContentView(R.layout.activity_login_by_wx);
        // Binding must follow setContentView so tv_service and img_agree exist. The span code
        // below and clickView use them.
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive the WeChat code. onDestroy unregisters.
        EventBus.getDefault().register(this);
        context = this;

        if (getIntent().getExtras() != null) {
            fromSplash = getIntent().getExtras().getBoolean("isFromSplash", false);
            // A missing "fun" key gives null. A value of another type throws ClassCastException.
            funFromVip = (EB_FunFromVip) getIntent().getExtras().get("fun");
        }

        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);

        // A province status of 1 opens one-click login at once, still subject to
        // customViewEnabled.
        if (AppPrefs.getAppConfig(this).getProvinceStatus() == 1) {
            showAuthRegisterView();
        }


        // The two span loops below work only if this string contains both bracketed titles exactly
        // as written in agreementTitle and privacyTitle.
        tv_service.setText(getResources().getString(R.string.login_agreement_tip));


        // The text is read back after setting it, so span offsets are computed over exactly what
        // is displayed.
        String tipMsg = tv_service.getText().toString();
        SpannableString spannableString = new SpannableString(tipMsg);


        String agreementTitle = "《免费铃声用户协议》";
        String privacyTitle = "《用户个人信息保护政策》";

        // The title is compiled as a regex. It holds no regex metacharacters, so it matches
        // literally. Each match gets a click span and a color span over the same start and end.
        Pattern pattern1 = Pattern.compile(agreementTitle);
        Matcher matcher1 = pattern1.matcher(tipMsg);
        while (matcher1.find()) {
            int end = matcher1.end();
            int start = matcher1.start();
            spannableString.setSpan(new WxAgreementSpan(this), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.agreement_wx_link_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // setText and setMovementMethod run only inside the loop, so no links appear if the
            // title is absent. LinkMovementMethod is what makes the click spans respond to taps.
            tv_service.setText(spannableString);
            tv_service.setMovementMethod(LinkMovementMethod.getInstance());

        }
        // Same as the agreement loop, with WxPrivacySpan. The same spannableString gathers both
        // sets of spans, so the last setText shows all of them.
        Pattern pattern2 = Pattern.compile(privacyTitle);
        Matcher matcher2 = pattern2.matcher(tipMsg);
        while (matcher2.find()) {
            int end = matcher2.end();
            int start = matcher2.start();
            spannableString.setSpan(new WxPrivacySpan(this), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.agreement_wx_link_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_service.setText(spannableString);
            tv_service.setMovementMethod(LinkMovementMethod.getInstance());

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        // Pairs with the registration in onCreate, so no WeChat code events are delivered after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    //event订阅者需实现的方法
    //接收到微信登录回调的code值
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_WxLoginCode code) {
        System.out.println("得到微信授权code");
        // Sends the WeChat auth code to the server. The reply goes to the same listener type as
        // one-click login.
        ServerApi.loginByWx(0, code.code, new LoginByWxResponseListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here without calling super, so only the custom logic in onBackPressed
        // decides whether the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//如果是返回键
            onBackPressed();
            return false; //默认返回 false
        }
        return super.onKeyDown(keyCode, event);
    }
}
