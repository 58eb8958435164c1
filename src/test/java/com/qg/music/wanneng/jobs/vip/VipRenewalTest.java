/*
 * Tests VipRenewalActivity, which start() builds with or without the isGuide extra and holds until
 * the member detail is loaded. The tests then check the displayed prices and the submit button.
 * They also deliver WeChat pay responses through WXPayEntryActivity while the renewal page is
 * still open. Finally they check back from the guide and the links in the agreement text. webType
 * takes the next started activity from the queue, requires it to be WebViewActivity, and returns
 * its type extra.
 */
package com.qg.music.wanneng.jobs.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.qg.music.wanneng.AppTest;
import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.activity.VipRenewalActivity;
import com.qg.music.wanneng.activity.WebViewActivity;
import com.qg.music.wanneng.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.ads2.core.AdUtils;

/** The auto-renewal page shows the renewal plan from TrackManager; its submit only leaves. */
public class VipRenewalTest extends AppTest {

    private VipRenewalActivity start(boolean guide) {
        Intent intent = new Intent().putExtra("isGuide", guide);
        VipRenewalActivity activity = Robolectric.buildActivity(VipRenewalActivity.class, intent).setup().get();
        // Every test reads memberBean or its bindings, so none may start before the plan has
        // arrived.
        idleUntil("member detail", () -> activity.memberBean != null);
        return activity;
    }

    @Test
    public void showsTheRenewalPlanAndSubmitLeavesUnpaid() {
        VipRenewalActivity activity = start(false);
        assertEquals("5", activity.memberBean.memberType);
        assertEquals("原价：29.9", activity.binding.originalPriceText.getText().toString());
        assertEquals("9.9", activity.binding.todayPriceText.getText().toString());
        assertEquals("到期自动续费\n可随时取消", activity.binding.bottomCopyText.getText().toString());
        activity.binding.btnSubmit.performClick();
        assertTrue(activity.isFinishing());
        // Submit finishes the page with result 2002, and the VIP manager still reports no
        // membership.
        assertEquals(2002, shadowOf(activity).getResultCode());
        assertFalse(AdUtils.getVipManager(activity).isVip(activity));
    }

    /** WeChat's pay answer reaches the screen; a paid answer still makes no member (the account service decides). */
    @Test
    public void weChatPayAnswersReachTheScreen() {
        VipRenewalActivity activity = start(false);
        // A new PayResp keeps errCode 0, which is BaseResp.ErrCode.ERR_OK, so this answer counts
        // as a paid one.
        PayResp paid = new PayResp();
        // The response reaches the renewal page through a separately built WXPayEntryActivity. The
        // renewal page is only checked through its toast and its finishing state.
        Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(paid, "WXPayEntryActivity")).setup();
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(AdUtils.getVipManager(activity).isVip(activity));

        PayResp cancelled = new PayResp();
        // Setting ERR_USER_CANCEL turns the same route into a failure.
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(cancelled, "WXPayEntryActivity")).setup();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Only the failed answer finishes the renewal page. The paid one above left it open.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fromTheGuideLeavingOpensTheMainScreen() {
        VipRenewalActivity activity = start(true);
        activity.onBackPressed();
        // From the guide, back starts MainActivity before finishing.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheTermsPages() {
        VipRenewalActivity activity = start(false);
        activity.binding.tvProtocol.performClick();
        // Each click must start a fresh WebViewActivity. webType removes that intent from the
        // queue, so the next assertion sees only the newer start.
        assertEquals(2, webType(activity));
        activity.binding.tvPolicy.performClick();
        assertEquals(3, webType(activity));
        // both titles in the protocol text carry a link to the renewal rules (type 3)
        Spanned text = (Spanned) activity.binding.tvProtocol.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two spans are expected. Both open type 3, unlike the plain click on tvProtocol,
        // which opened type 2.
        assertEquals(2, spans.length);
        for (ClickableSpan span : spans) {
            span.onClick(activity.binding.tvProtocol);
            assertEquals(3, webType(activity));
        }
    }

    /**
     * getNextStartedActivity consumes the intent. A missing start fails on assertNotNull, and -1
     * is returned when the type extra is absent.
     */
    static int webType(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        return next.getIntExtra("type", -1);
    }
}
