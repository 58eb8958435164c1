/*
 * Drives VipPayActivity through its purchase outcomes: no Alipay app, entry from the guide, Alipay
 * present without sign-in, and Alipay with sign-in. login() signs in through ServerApi and saves
 * the token with AppPrefs. installAlipay() makes Robolectric's package manager resolve an alipays:
 * link. Each test calls these helpers before building the activity, so the setup() call already
 * sees their state.
 */
package com.qg.music.wanneng.jobs.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.qg.music.wanneng.AppTest;
import com.qg.music.wanneng.MyApplication;
import com.qg.music.wanneng.activity.VipPayActivity;
import com.qg.music.wanneng.bean.LoginNewBean;
import com.qg.music.wanneng.net.ServerApi;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.util.AppPrefs;

/** The signed package bought through member/buy and Alipay; the order stays unpaid. */
public class VipPayTest extends AppTest {

    @Test
    public void withoutAlipayNoOrderIsMadeAndBackGives201() {
        ActivityController<VipPayActivity> c = Robolectric.buildActivity(VipPayActivity.class).setup();
        VipPayActivity activity = c.get();
        // The toast is only checked after the package list has three entries, so the page has
        // finished loading first.
        idleUntil("packages", () -> activity.getPackageList().size() == 3);
        // No handler is registered for alipays: links in this test, so the page reports the app as
        // missing instead of creating an order.
        assertEquals("未安装支付宝", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Without the guide extra, back finishes the page with result 201.
        assertEquals(201, shadowOf(activity).getResultCode());
    }

    @Test
    public void fromTheGuideBackOnlyCloses() {
        // The isGuide extra changes back to a plain finish. The result stays RESULT_CANCELED,
        // which is Android's value when setResult is never called.
        Intent guide = new Intent().putExtra("isGuide", true);
        VipPayActivity activity = Robolectric.buildActivity(VipPayActivity.class, guide).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void withoutSignInNoOrderIsMade() {
        installAlipay();
        VipPayActivity activity = Robolectric.buildActivity(VipPayActivity.class).setup().get();
        // No token has been saved, so the order request fails. The page shows the failure toast
        // and stays open.
        idleUntil("order answer", () -> "创建订单失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withAlipayTheOrderIsSentAndPaymentFails() {
        // Both steps are needed before the order is sent: login supplies the token and
        // installAlipay supplies the handler for the link.
        login();
        installAlipay();
        VipPayActivity activity = Robolectric.buildActivity(VipPayActivity.class).setup().get();
        // the real Alipay SDK, with no Alipay wallet, answers a status other than 9000
        idleUntil("pay result", activity::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The failed payment finishes the page with the same 201 result as leaving without Alipay.
        assertEquals(201, shadowOf(activity).getResultCode());
    }

    static void login() {
        final boolean[] done = {false};
        ServerApi.login(new OnResponseListener() {
            @Override
            public void onError(String code, String message, String data) {
            }

            @Override
            public void onSuccess(Object o) {
                // The cast assumes the login answer is a LoginNewBean. The saved authorization is
                // the only difference from the state in withoutSignInNoOrderIsMade.
                AppPrefs.saveToken(MyApplication.getInstance(), ((LoginNewBean) o).getAuthorization());
                done[0] = true;
            }
        });
        // onError leaves the flag false, so a failed login never ends this wait.
        idleUntil("login", () -> done[0]);
    }

    /** An app that opens alipays: links (the Alipay wallet itself is not there). */
    static void installAlipay() {
        // A ResolveInfo needs an ActivityInfo with a package and a name before the package manager
        // treats it as a usable handler.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.eg.android.AlipayGphone";
        info.activityInfo.name = "AlipayEntry";
        // The info is registered for this exact VIEW intent and URI, so only an equal intent
        // resolves to it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), info);
    }
}
