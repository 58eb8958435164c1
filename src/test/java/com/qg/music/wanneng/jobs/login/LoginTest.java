/*
 * Walks each login screen, the app's own and the login library's, through its checks, toasts and
 * navigation, against the replacement server that AppTest starts. Taps go through click, which
 * idles the main looper at once so the ButterKnife handlers accept the next tap; idle(seconds)
 * moves looper time forward so countdowns run. After a login, signedIn asks TrackManager for the
 * current user, and the tests compare its userId, whose prefix (phone_, account_ or wx_) shows
 * which login path the server took. Activities started elsewhere are read from the shadows' next
 * started activity, and WeChat answers arrive as intents built by fromWeChat.
 */
package com.qg.music.wanneng.jobs.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hhjz.adlib.login.LoginAccountActivity;
import com.hhjz.adlib.login.LoginVerifyCodeActivity;
import com.hhjz.adlib.login.LoginWxActivity;
import com.qg.music.wanneng.AppTest;
import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.LoginActivity;
import com.qg.music.wanneng.activity.LoginByPhoneActivity;
import com.qg.music.wanneng.activity.LoginByWxActivity;
import com.qg.music.wanneng.activity.WebViewActivity;
import com.qg.music.wanneng.bean.MyAppServerConfigInfo;
import com.qg.music.wanneng.databinding.ActivityLoginBinding;
import com.qg.music.wanneng.login.LoginPhoneActivity;
import com.qg.music.wanneng.wxapi.WXEntryActivity;
import com.svkj.lib_trackz.TrackManager;
import com.svkj.lib_trackz.bean.UserBean;
import com.svkj.lib_trackz.callback.OnTrackListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ad.login.AccountLoginCallback;
import app.ads2.UserTrackListener;
import app.util.AppPrefs;

/** The login screens. */
public class LoginTest extends AppTest {

    /**
     * Moves the main looper's clock forward by whole seconds and runs what falls due; 0 runs only
     * what is already due.
     */
    static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** A click, then the main looper runs (ButterKnife's click handlers ignore clicks until it has). */
    static void click(View view) {
        view.performClick();
        idle(0);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static UserBean signedIn() {
        // Asks TrackManager for the user and runs the looper once so the callback can fire; the
        // result is null if the fetch failed or has not answered yet.
        AtomicReference<UserBean> user = new AtomicReference<>();
        TrackManager.getInstance().getInfo(new OnTrackListener<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                user.set(bean);
            }

            @Override
            public void onFailure(String message) {
            }
        });
        idle(0);
        return user.get();
    }

    /** Send a code (countdown), agree, log in; the agreement and privacy pages; WeChat. */
    @Test
    public void phoneCodeLogin() {
        LoginPhoneActivity activity = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        ActivityLoginBinding binding = activity.binding();
        TextView send = activity.findViewById(R.id.verify_code_send);
        // With no phone number entered, the send tap only shows a toast.
        click(send);
        assertEquals("请先输入手机号", toast());

        binding.phoneValue.setText("13800001111");
        click(send);
        // A second idle lets the server's answer toast land before it is read.
        idle(0);
        assertEquals("获取成功", toast());
        assertFalse(send.isEnabled());
        // During the countdown the button is disabled and its label ends in s; 61 s of looper time
        // covers the 60 s countdown and brings back the original label.
        assertTrue(send.getText().toString().endsWith("s"));
        idle(61);
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());

        binding.codeValue.setText("2468");
        // A login with a code but without the agreement ticked is refused, and the qq_login button
        // also stops at the agreement toast.
        click(activity.findViewById(R.id.tv_login));
        assertEquals("请先勾选并同意协议", toast());
        click(activity.findViewById(R.id.qq_login));
        assertEquals("请先勾选同意《用户协议》和《隐私政策》", toast());

        // The agreement link starts a page with type 0, and the privacy link starts
        // WebViewActivity with type 1.
        click(activity.findViewById(R.id.user_agreement_text));
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("type", -1));
        click(activity.findViewById(R.id.privacy_text));
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(1, privacy.getIntExtra("type", -1));

        click(binding.agreeCheckBox);
        // The agreement is read through isSelected rather than isChecked, so the screen keeps it
        // as the view's selected state.
        assertTrue(binding.agreeCheckBox.isSelected());
        // WeChat: the request is only built, nothing is sent or started
        click(activity.findViewById(R.id.qq_login));
        assertFalse(activity.isFinishing());
        // With the agreement, phone and code set, the login succeeds and closes the screen, and
        // the server's user id is phone_ followed by the number.
        click(activity.findViewById(R.id.tv_login));
        idle(0);
        assertEquals("登录成功！", toast());
        assertTrue(activity.isFinishing());
        assertEquals("phone_13800001111", signedIn().userId);
    }

    /** A refused code request ends the countdown at once. */
    @Test
    public void refusedCodeEndsCountdown() {
        LoginPhoneActivity activity = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        TextView send = activity.findViewById(R.id.verify_code_send);
        // setState(-1) on a button that is not counting down leaves it enabled.
        activity.setState(-1);
        assertTrue(send.isEnabled());
        activity.countDownTimer.start();
        idle(1);
        assertFalse(send.isEnabled());
        // After the countdown has started and 1 s has passed, setState(-1) re-enables the button
        // and restores its label at once rather than after 60 s.
        activity.setState(-1);
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());
    }

    /** Verify code: get code (countdown), submit, result 2000; its checks come first. */
    @Test
    public void libraryVerifyCodeLogin() {
        LoginVerifyCodeActivity activity = Robolectric.buildActivity(LoginVerifyCodeActivity.class).setup().get();
        TextView getCode = activity.findViewById(R.id.hhjz_get_code);
        click(getCode);
        // The library screen checks the agreement before the phone, and the empty-field toasts are
        // the inputs' own hint texts.
        assertEquals("请先勾选同意《用户协议》和《隐私政策》", toast());
        click(activity.agreeCheck);
        click(getCode);
        assertEquals(activity.phoneInput.getHint().toString(), toast());

        activity.phoneInput.setText("13900002222");
        click(getCode);
        idle(1);
        assertFalse(getCode.isEnabled());
        click(activity.findViewById(R.id.hhjz_login));
        assertEquals(activity.codeInput.getHint().toString(), toast());
        activity.codeInput.setText("1357");
        click(activity.findViewById(R.id.hhjz_login));
        idle(0);
        // 2000 is the result code the library screens finish with after a login, which the caller
        // screen gets back later in libraryAccountAndWxLogin.
        assertEquals(2000, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals("phone_13900002222", signedIn().userId);
    }

    /** To account and password, sign in there (2000 handed back, none when the user info fails); WeChat; back; the agreement links. */
    @Test
    public void libraryAccountAndWxLogin() {
        // The logoId put on the verify screen's intent must be carried over to the account
        // screen's intent.
        LoginVerifyCodeActivity verify = Robolectric.buildActivity(LoginVerifyCodeActivity.class, new Intent().putExtra("logoId", R.mipmap.ic_launcher)).setup().get();
        click(verify.findViewById(R.id.hhjz_to_account));
        Intent toAccount = shadowOf(verify).getNextStartedActivity();
        assertEquals(LoginAccountActivity.class.getName(), toAccount.getComponent().getClassName());
        assertEquals(R.mipmap.ic_launcher, toAccount.getIntExtra("logoId", 0));

        LoginAccountActivity account = Robolectric.buildActivity(LoginAccountActivity.class, toAccount).setup().get();
        click(account.findViewById(R.id.hhjz_user_agreement));
        // The agreement and privacy links show a toast instead of opening a page.
        assertEquals("请添加用户协议链接", toast());
        click(account.findViewById(R.id.hhjz_privacy_policy));
        assertEquals("请添加隐私政策链接", toast());
        account.accountInput.setText("mia");
        account.passwordInput.setText("pw-1");
        click(account.findViewById(R.id.hhjz_login));
        assertEquals("请先勾选同意《用户协议》和《隐私政策》", toast());
        click(account.agreeCheck);
        click(account.findViewById(R.id.hhjz_login));
        idle(0);
        assertEquals(2000, shadowOf(account).getResultCode());
        assertTrue(account.isFinishing());
        assertEquals("account_mia", signedIn().userId);
        // The verify screen gets the account screen's 2000 by hand, as the system would deliver
        // it, then finishes with the same code.
        shadowOf(verify).receiveResult(toAccount, 2000, null);
        idle(0);
        assertEquals(2000, shadowOf(verify).getResultCode());
        assertTrue(verify.isFinishing());

        // signed in, but the user info fetch that follows fails: the screen closes without the 2000 of a login
        LoginAccountActivity failed = Robolectric.buildActivity(LoginAccountActivity.class, toAccount).setup().get();
        // Runs the failure branch directly: the user-info listener that wraps an
        // AccountLoginCallback gets onFailure, and the screen finishes with a code other than
        // 2000.
        new UserTrackListener(failed, new AccountLoginCallback(failed)).onFailure("网络错误");
        idle(0);
        assertTrue(failed.isFinishing());
        assertNotEquals(2000, shadowOf(failed).getResultCode());

        // WeChat: the SDK hands the request to WeChat, which is not on the device; the screen stays
        LoginWxActivity wx = Robolectric.buildActivity(LoginWxActivity.class).setup().get();
        click(wx.agreeCheck);
        click(wx.findViewById(R.id.hhjz_wx_login));
        // The SDK's start goes through the application context, so it is read from the
        // application's shadow, and resolveActivity returning null shows that no WeChat activity
        // exists in the sandbox.
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertNull(wx.getPackageManager().resolveActivity(toWeChat, 0));
        assertFalse(wx.isFinishing());
        click(wx.findViewById(R.id.hhjz_to_account));
        // The account link starts the library's account screen, and back finishes the WeChat
        // screen.
        assertEquals(LoginAccountActivity.class.getName(), shadowOf(wx).getNextStartedActivity().getComponent().getClassName());
        click(wx.findViewById(R.id.hhjz_back));
        assertTrue(wx.isFinishing());
    }

    /** As the preview splash starts it: agreement, WeChat and QQ not installed, QQ answer, back. */
    @Test
    public void loginByWx() {
        // Built with isFromSplash set, as the splash starts it.
        ActivityController<LoginByWxActivity> controller = Robolectric.buildActivity(LoginByWxActivity.class,
                new Intent().putExtra("isFromSplash", true)).setup();
        LoginByWxActivity activity = controller.get();
        View wx = activity.findViewById(R.id.btn_login_wx);
        click(wx);
        // Before the agreement is ticked, the WeChat button shows the agreement text as a toast.
        assertEquals("我已阅读并同意《免费铃声用户协议》和《用户个人信息保护政策》", toast());
        click(activity.img_agree);
        click(wx);
        // With the agreement ticked, the WeChat and QQ buttons check whether those apps are
        // installed, and neither is in the sandbox.
        assertEquals("请先安装微信APP", toast());
        click(activity.findViewById(R.id.btn_login_qq));
        assertEquals("请先安装QQ", toast());
        // the WeChat auth row sends its request; WeChat is not on the device, the screen stays
        click(activity.findViewById(R.id.rl_wxLogin));
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertFalse(activity.isFinishing());

        // back before any login: a device login, then the main screen
        activity.onBackPressed();
        // Waits on isFinishing because the device login goes through the server; after that, the
        // main screen has been started and a token is stored.
        idleUntil("device login", activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppPrefs.getToken(activity).isEmpty());
        controller.destroy();
    }

    /** The QQ answer (as the share SDK gives it) signs in through qq/login; WeChat's answer (a cancel does nothing) through the account service; back with a token just closes. */
    @Test
    public void platformAnswersSignIn() {
        ActivityController<LoginByWxActivity> first = Robolectric.buildActivity(LoginByWxActivity.class).setup();
        LoginByWxActivity activity = first.get();
        Map<String, String> data = new HashMap<>();
        data.put("openid", "qq-open-1");
        data.put("access_token", "qq-token-1");
        data.put("expires_in", "7776000");
        // Feeds the auth listener the map the share SDK gives after a QQ login; the screen signs
        // in through the server, stores a token and closes.
        activity.authListener.onComplete(SHARE_MEDIA.QQ, 0, data);
        idleUntil("qq login", activity::isFinishing);
        assertFalse(AppPrefs.getToken(activity).isEmpty());
        first.destroy();

        ActivityController<LoginByWxActivity> second = Robolectric.buildActivity(LoginByWxActivity.class).setup();
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled WeChat response goes through WXEntryActivity as a real one would, and the
        // open login screen stays.
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(cancelled, "WXEntryActivity")).setup();
        idle(0);
        assertFalse(second.get().isFinishing());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-9";
        // A response that carries a code closes the login screen, and the server's user id is wx_
        // followed by the code, here wx_wx-code-9.
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp, "WXEntryActivity")).setup();
        idle(0);
        assertTrue(second.get().isFinishing());
        second.destroy();
        assertEquals("wx_wx-code-9", signedIn().userId);

        ActivityController<LoginByWxActivity> third = Robolectric.buildActivity(LoginByWxActivity.class).setup();
        // With the token stored by the earlier logins of this test, back only finishes the screen
        // and starts no activity.
        third.get().onBackPressed();
        assertTrue(third.get().isFinishing());
        assertNull(shadowOf(third.get()).getNextStartedActivity());
        third.destroy();
    }

    /** One-key login, from its button and on opening in province mode, ends in the SDK's answer (not available here). */
    @Test
    public void oneKeyLoginEndsInTheSdkAnswer() {
        LoginByWxActivity activity = Robolectric.buildActivity(LoginByWxActivity.class).setup().get();
        // The one-key SDK gives no number in the sandbox, so its button ends in the failure toast
        // and the screen stays open.
        click(activity.findViewById(R.id.btn_register));
        assertEquals("一键登录失败，请使用其他方式登录", toast());
        assertFalse(activity.isFinishing());

        MyAppServerConfigInfo config = AppPrefs.getAppConfig(activity);
        // With province status 1 saved in the app config, a new screen starts one-key login as it
        // opens; the toast is reset first so that only this screen's toast counts.
        config.setProvinceStatus("1");
        AppPrefs.saveAppConfig(activity, config);
        ShadowToast.reset();
        LoginByWxActivity province = Robolectric.buildActivity(LoginByWxActivity.class).setup().get();
        idle(0);
        assertEquals("一键登录失败，请使用其他方式登录", toast());
        assertFalse(province.isFinishing());
    }

    /** LoginActivity only builds the WeChat request. */
    @Test
    public void loginActivityBuildsWxRequestOnly() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        // Tapping the login text starts no activity and leaves the screen open.
        click(activity.tv_login);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        controller.destroy();
    }

    /** Clear buttons, the phone checks, clicks within 2 s ignored, the 60 s countdown. */
    @Test
    public void oldPhoneForm() {
        LoginByPhoneActivity activity = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        // The clear icon is visible only while the phone field has text.
        assertEquals(View.GONE, activity.img_clearPhone.getVisibility());
        activity.et_phone.setText("1380000");
        assertEquals(View.VISIBLE, activity.img_clearPhone.getVisibility());
        // Seven digits fail the number check.
        click(activity.tv_getVerifyCode);
        assertEquals("手机号填写有误", toast());
        // A click within 2 s of the previous one is ignored, so the text stays; moving
        // lastClickTime back 2000 ms lets the next click through.
        click(activity.img_clearPhone);
        assertEquals("1380000", activity.et_phone.getText().toString());
        activity.lastClickTime -= 2000;
        click(activity.img_clearPhone);
        assertEquals("", activity.et_phone.getText().toString());
        assertEquals(View.GONE, activity.img_clearPhone.getVisibility());
        activity.lastClickTime -= 2000;
        click(activity.tv_getVerifyCode);
        // With the field empty, the check shows its own toast.
        assertEquals("请填写手机号", toast());

        activity.et_phone.setText("13800001111");
        activity.lastClickTime -= 2000;
        // An 11-digit number starts the countdown: 1 s in, the button is disabled, and after 60 s
        // more it is enabled again.
        click(activity.tv_getVerifyCode);
        idle(1);
        assertFalse(activity.tv_getVerifyCode.isEnabled());
        idle(60);
        assertTrue(activity.tv_getVerifyCode.isEnabled());
    }
}
