/*
 * Robolectric tests of the phone-number screen and of log out and account cancel. The phone-number
 * screen checks the number, opens a pay dialog with a web view and listens to a JavaScript bridge
 * named android; its tip text has links. The bridge tests show the order the dialog needs: calls
 * before onPageStarted, or from a page of another host, are ignored. Once the pay host has started
 * loading, a result or close dismisses the dialog and finishes the screen. The account tests sign
 * in through TrackManager first, then check that the saved user is gone and a guest is signed in.
 */
package com.qg.music.wanneng.jobs.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.qg.music.wanneng.jobs.login.LoginTest.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;

import app.media.save.WebPayDialog;
import app.util.AppPrefs;

import com.qg.music.wanneng.AppTest;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.AboutUsActivity;
import com.qg.music.wanneng.activity.AccountActivity;
import com.qg.music.wanneng.activity.LoginMobileAfterActivity;
import com.qg.music.wanneng.activity.WebViewActivity;
import com.qg.music.wanneng.bean.UserInfo;
import com.svkj.lib_trackz.TrackManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The phone number pay page, log out, cancel the account. */
public class AccountTest extends AppTest {

    /**
     * Runs the tasks already due on the main looper without moving its clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The number is checked, the pay page is given it; the page's result closes the screen. */
    @Test
    public void payPageForNumber() {
        LoginMobileAfterActivity activity = Robolectric.buildActivity(LoginMobileAfterActivity.class).setup().get();
        click(activity.findViewById(R.id.img_commit));
        assertEquals("请填写手机号！", toast());
        // Ten digits fail the number check with their own toast and open no dialog; the
        // eleven-digit number below passes.
        activity.et_phone.setText("1380000111");
        click(activity.findViewById(R.id.img_commit));
        assertEquals("手机号码有误！", toast());
        assertNull(ShadowDialog.getLatestDialog());

        activity.et_phone.setText("13800001111");
        click(activity.findViewById(R.id.img_commit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView webView = dialog.findViewById(R.id.webView);
        ShadowWebView web = shadowOf(webView);
        assertEquals("https://pay.example/h5/test.html?telNum=13800001111&packageName=com.qg.music.wanneng", web.getLastLoadedUrl());
        // The object the dialog registered under the name android, which is the one the page's
        // script calls.
        WebPayDialog.PayJsBridge bridge = (WebPayDialog.PayJsBridge) web.getJavascriptInterface("android");
        // before the pay page has started, the bridge does nothing
        bridge.closePage();
        assertTrue(dialog.isShowing());
        // onPageStarted with the pay URL arms the bridge. notifyPayResult(1) then shows the toast
        // checked below, dismisses the dialog and finishes the screen.
        web.getWebViewClient().onPageStarted(webView, web.getLastLoadedUrl(), null);
        bridge.notifyPayResult(1);
        idle();
        assertEquals("开通失败！", toast());
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    /** The tip's links: the agreement, the privacy policy, the service number, the register page for the number. */
    @Test
    public void tipLinks() {
        LoginMobileAfterActivity activity = Robolectric.buildActivity(LoginMobileAfterActivity.class).setup().get();
        Spanned tip = (Spanned) activity.tv_tip.getText();
        String text = tip.toString();
        // Each link is found by the index of its own text in the tip. Agreement and privacy start
        // an activity with type 0 and 1, and the number link starts a tel: URI.
        clickSpan(tip, text.indexOf("《服务协议》"), activity);
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("type", -1));
        clickSpan(tip, text.indexOf("《隐私政策》"), activity);
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("type", -1));
        clickSpan(tip, text.indexOf("400-000-0000"), activity);
        assertEquals("tel:400-000-0000", shadowOf(activity).getNextStartedActivity().getDataString());

        // The register link first checks for an empty number, as commit does. Building
        // WebViewActivity from the captured intent then shows the number and package name in the
        // loaded URL.
        clickSpan(tip, text.indexOf("热门铃声"), activity);
        assertEquals("请填写手机号！", toast());
        activity.et_phone.setText("13800001111");
        clickSpan(tip, text.indexOf("热门铃声"), activity);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("https://m.app.example/LDXDRZL/#/?phone=13800001111&packageName=com.qg.music.wanneng",
                shadowOf(page.webView).getLastLoadedUrl());
    }

    static void clickSpan(Spanned text, int at, LoginMobileAfterActivity activity) {
        // getSpans over [at, at + 1) returns the spans covering that one character, so a missing
        // or overlapping link fails the length check.
        ClickableSpan[] spans = text.getSpans(at, at + 1, ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(activity.tv_tip);
    }

    /** A page of another origin can't act through the bridge; closePage from the pay page closes. */
    @Test
    public void bridgeKeepsToPayOrigin() {
        LoginMobileAfterActivity activity = Robolectric.buildActivity(LoginMobileAfterActivity.class).setup().get();
        activity.et_phone.setText("13800001111");
        click(activity.findViewById(R.id.img_commit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView webView = dialog.findViewById(R.id.webView);
        ShadowWebView web = shadowOf(webView);
        WebPayDialog.PayJsBridge bridge = (WebPayDialog.PayJsBridge) web.getJavascriptInterface("android");
        // A host that only begins like the pay host is refused: neither the result nor closePage
        // changes anything.
        web.getWebViewClient().onPageStarted(webView, "https://pay.example.evil/h5/test.html", null);
        bridge.notifyPayResult(0);
        bridge.closePage();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The host match ignores case, and closePage alone dismisses the dialog and finishes the
        // screen.
        web.getWebViewClient().onPageStarted(webView, "https://PAY.example/h5/done.html", null);
        bridge.closePage();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    /** Log out: cancel keeps all; confirm clears the saved user and signs in as a guest. */
    @Test
    public void logOut() {
        Context app = RuntimeEnvironment.getApplication();
        // A saved UserInfo plus a TrackManager login give log out something to clear.
        AppPrefs.saveUserInfo(app, new UserInfo());
        TrackManager.getInstance().loginByWx("wx-code-1", null);
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        click(activity.tv_logOut);
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.buttonCancel));
        assertFalse(confirm.isShowing());
        assertTrue(prefs(app).contains("userInfo"));

        click(activity.tv_logOut);
        // Confirm clears userInfo and leaves TrackManager signed in as guest, which
        // LoginTest.signedIn reads back.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonOK));
        idle();
        assertEquals("退出登录成功", toast());
        assertFalse(prefs(app).contains("userInfo"));
        assertEquals("guest", LoginTest.signedIn().userId);
    }

    static android.content.SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE);
    }

    /** Cancel the account on the account screen. */
    @Test
    public void cancelAccount() {
        TrackManager.getInstance().loginByWx("wx-code-2", null);
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        click(activity.tv_logOff);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonOK));
        idle();
        assertEquals("注销成功", toast());
        assertTrue(activity.isFinishing());
        assertEquals("guest", LoginTest.signedIn().userId);
    }

    /** Log off on the about screen: the account goes, then a device login and the user info. */
    @Test
    public void logOffFromAboutUs() {
        TrackManager.getInstance().loginByWx("wx-code-3", null);
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The token is saved after setup, so the check below needs log off to replace it with a
        // new, non-empty one.
        AppPrefs.saveToken(activity, "old-token");
        click(activity.btn_logOff);
        // Finishing comes after the device login and the user info, so waiting for it covers the
        // whole chain.
        idleUntil("device login and user info", activity::isFinishing);
        assertEquals("注销成功", toast());
        String token = AppPrefs.getToken(activity);
        assertFalse(token.isEmpty() || token.equals("old-token"));
        assertEquals("guest", LoginTest.signedIn().userId);
    }
}
