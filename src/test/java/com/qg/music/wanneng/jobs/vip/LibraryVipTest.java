/*
 * Runs the library's VIP screens inside the app with Robolectric and checks that each pay path
 * ends in a toast or a closed screen, never in a started activity or VIP status. The tests click
 * the library's views by id, idle the main looper so that posted work runs, and then read the
 * latest toast. VipPayTest.installAlipay() switches Alipay's presence. The one member is made
 * through TrackManager.setMemberForTesting and removed with delInfo in finally, so later tests
 * start as non-members.
 */
package com.qg.music.wanneng.jobs.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.hhjz.adlib.vip.AdWebViewActivity;
import com.hhjz.adlib.vip.VipPackageActivity;
import com.hhjz.adlib.vip.VipPayActivity;
import com.hhjz.adlib.vip.VipRenewalActivity;
import com.hhjz.adlib.vip.VipSignActivity;
import com.qg.music.wanneng.AppTest;
import com.qg.music.wanneng.R;
import com.svkj.lib_trackz.TrackManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ads2.core.AdUtils;

/** The library's VIP screens run the app's app.pay handlers; no order is ever made. */
public class LibraryVipTest extends AppTest {

    @Test
    public void packageScreenListsPlansAndBuyingMakesNoOrder() {
        VipPackageActivity activity = Robolectric.buildActivity(VipPackageActivity.class).setup().get();
        // Idling lets the plan list load, after which the loading view is hidden.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.hhjz_loading).getVisibility());
        // MemberListCallback drops the auto-renew plan
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.hhjz_plans)).getChildCount());
        // Both pay choices go through the same buy button. Each must start nothing and leave the
        // screen open.
        for (int pay : new int[] {R.id.hhjz_pay_alipay, R.id.hhjz_pay_wx}) {
            activity.findViewById(pay).performClick();
            activity.findViewById(R.id.hhjz_pay).performClick();
            ShadowLooper.idleMainLooper();
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
        }
        assertFalse(AdUtils.getVipManager(activity).isVip(activity));
        activity.findViewById(R.id.hhjz_member_agreement).performClick();
        // The agreement row shows a toast saying its link is not set up, and opens no page.
        assertEquals("未初始化《会员服务协议》连接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payScreenNeedsAlipayOrWeChatAndGetsNoOrder() {
        VipPayActivity activity = Robolectric.buildActivity(VipPayActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The plan picked here is type 5, the auto-renew plan that the package screen drops.
        assertEquals("5", activity.selectedMember.memberType);
        // With no Alipay installed, the screen only shows a toast.
        assertEquals("未安装支付宝", ShadowToast.getTextOfLatestToast());

        // Once Alipay is installed, a fresh screen gets as far as order creation, which fails with
        // a toast.
        VipPayTest.installAlipay();
        VipPayActivity withAlipay = Robolectric.buildActivity(VipPayActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("创建订单失败！", ShadowToast.getTextOfLatestToast());
        assertFalse(AdUtils.getVipManager(withAlipay).isVip(withAlipay));
    }

    @Test
    public void renewalRefusesUntilTheAgreementIsTicked() {
        VipRenewalActivity activity = Robolectric.buildActivity(VipRenewalActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Both prices are read only after the main looper has run.
        assertEquals("原价：￥29.9", activity.originalPriceView.getText().toString());
        assertEquals("9.9", activity.todayPriceView.getText().toString());
        View pay = activity.findViewById(R.id.hhjz_pay);
        // Paying before the agreement box is ticked only shows a toast.
        pay.performClick();
        assertEquals("请先勾选我已阅读并同意《会员服务协议》与《自动续费规则》", ShadowToast.getTextOfLatestToast());
        // Ticking selects the check view, so the next pay press reaches order creation and fails
        // there.
        activity.agreementCheckView.performClick();
        assertTrue(activity.agreementCheckView.isSelected());
        pay.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("创建订单失败！", ShadowToast.getTextOfLatestToast());
        // WeChat pay needs the WeChat app (the real SDK finds none)
        activity.findViewById(R.id.hhjz_pay_wx).performClick();
        pay.performClick();
        // After the switch to WeChat, the expected toast is still the Alipay-missing text.
        assertEquals("未安装支付宝", ShadowToast.getTextOfLatestToast());
        // The renewal rule link and the agreement link are both unset, so each row only shows a
        // toast.
        activity.findViewById(R.id.hhjz_renewal_rule).performClick();
        assertEquals("请添加续费规则链接", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.hhjz_member_agreement).performClick();
        assertEquals("请添加会员服务协议链接", ShadowToast.getTextOfLatestToast());
        // No path in this test signs the user up.
        assertFalse(AdUtils.isSigned(activity));
    }

    @Test
    public void renewalWithoutThePlanRefuses() {
        // Built with create() and no looper idling, so the pay press below runs before any plan
        // has been set.
        VipRenewalActivity activity = Robolectric.buildActivity(VipRenewalActivity.class).create().get();
        // the plan has not come yet
        activity.agreementCheckView.performClick();
        activity.findViewById(R.id.hhjz_pay).performClick();
        assertEquals("获取会员信息失败,请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signScreenOpensNoSigningPage() {
        VipSignActivity activity = Robolectric.buildActivity(VipSignActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The sign screen starts nothing and stays open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertFalse(AdUtils.isSigned(activity));
    }

    @Test
    public void backFromTheSigningPageClosesWith1999AndOnlyAMemberIsVip() {
        VipSignActivity unpaid = Robolectric.buildActivity(VipSignActivity.class).setup().get();
        // Feeds back request code 10001 with RESULT_OK, as a return from the signing page.
        shadowOf(unpaid).callOnActivityResult(10001, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        // Either way the screen closes with result 1999; only membership decides isVip.
        assertEquals(1999, shadowOf(unpaid).getResultCode());
        assertTrue(unpaid.isFinishing());
        assertFalse(AdUtils.getVipManager(unpaid).isVip(unpaid));

        // the paid branch: only this test's own call makes a member
        TrackManager.getInstance().setMemberForTesting(System.currentTimeMillis() + 86_400_000L);
        try {
            VipSignActivity paid = Robolectric.buildActivity(VipSignActivity.class).setup().get();
            shadowOf(paid).callOnActivityResult(10001, Activity.RESULT_OK, null);
            ShadowLooper.idleMainLooper();
            assertEquals(1999, shadowOf(paid).getResultCode());
            assertTrue(AdUtils.getVipManager(paid).isVip(paid));
        } finally {
            // Runs even when an assert fails, so the member never leaks into other tests.
            TrackManager.getInstance().delInfo(null);
        }
    }

    @Test
    public void agreementPageBackCloses() {
        // The test only needs some url extra present; it checks that back finishes the page.
        Intent intent = new Intent().putExtra("url", "https://docs.example/sound/hyxy.html");
        AdWebViewActivity activity = Robolectric.buildActivity(AdWebViewActivity.class, intent).setup().get();
        activity.findViewById(R.id.hhjz_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
