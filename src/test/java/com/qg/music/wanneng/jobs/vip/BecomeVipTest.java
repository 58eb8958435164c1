/*
 * Builds the VIP purchase activities with Robolectric and works their views through click(), which
 * idles the main looper after each click. The tests read the activities' fields directly to check
 * the plan list, the selected pay method, the stored offer countdown and the agreement link. They
 * also check that no pay button starts an activity and that the user never becomes VIP. One test
 * saves a server config into prefs before the page is built, so the page finds it at creation.
 */
package com.qg.music.wanneng.jobs.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.qg.music.wanneng.AppTest;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.BecomeVipActivity;
import com.qg.music.wanneng.activity.BecomeVipActivityNew;
import com.qg.music.wanneng.activity.PayActivity;
import com.qg.music.wanneng.bean.MyAppServerConfigInfo;
import com.svkj.lib_trackz.bean.MemberBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ads2.core.AdUtils;
import app.util.AppPrefs;
import app.util.AppUtils2;

/** The "become VIP" pages: package lists and pay choices; none of their pay buttons orders. */
public class BecomeVipTest extends AppTest {

    @Test
    public void newPageListsPlansChoosesAlipayAndClosesUnpaid() {
        BecomeVipActivityNew activity = Robolectric.buildActivity(BecomeVipActivityNew.class).setup().get();
        // Plans arrive asynchronously, so the test waits until the member list has been filled.
        idleUntil("plans", () -> !activity.members.isEmpty());
        // the auto-renew plan (type 5) is left out; the monthly plan (type 4) is chosen
        assertEquals(1, activity.members.size());
        // The selected row is the adapter entry at selectedPosition, and its memberType is held as
        // a string.
        assertEquals("4", ((MemberBean) activity.vipAdapter.data.get(activity.vipAdapter.selectedPosition)).memberType);
        // WeChat pay is the default choice before any click.
        assertTrue(activity.vxChecked.isSelected());
        click(activity.ll_zfb_payButton);
        // Choosing Alipay sets payWay to 1 and moves the selection mark from WeChat to Alipay.
        assertEquals(1, activity.payWay);
        assertTrue(activity.zfbChecked.isSelected());
        assertFalse(activity.vxChecked.isSelected());
        click(activity.findViewById(R.id.img_commit));
        // Commit starts nothing, because no order is made.
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(activity.findViewById(R.id.back_view));
        // Back closes the page with result code 201, and the user is still not VIP.
        assertEquals(201, shadowOf(activity).getResultCode());
        assertFalse(AdUtils.getVipManager(activity).isVip(activity));
    }

    @Test
    public void alipayIsOfferedOnlyWhenTheServerSaysSo() {
        // The page is built only after this save. With showAliPay set to "1" in the saved config,
        // the Alipay row is expected to be GONE.
        AppPrefs.saveAppConfig(RuntimeEnvironment.getApplication(),
                AppUtils2.fromJson("{\"showAliPay\":\"1\"}", MyAppServerConfigInfo.class));
        BecomeVipActivityNew activity = Robolectric.buildActivity(BecomeVipActivityNew.class).setup().get();
        assertEquals(View.GONE, activity.ll_zfb_payButton.getVisibility());
    }

    @Test
    public void offerCountdownIsKeptInPrefsAcrossVisits() {
        ActivityController<BecomeVipActivityNew> first = Robolectric.buildActivity(BecomeVipActivityNew.class).setup();
        // Setting the field and then going through pause, stop and destroy shows that the
        // countdown is saved under countDownTime in the shared prefs file on the way out.
        first.get().countDown = 5000;
        first.pause().stop().destroy();
        assertEquals(5000, RuntimeEnvironment.getApplication()
                .getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).getLong("countDownTime", 0));
        // create() alone is enough for the saved 5000 to be read back.
        BecomeVipActivityNew second = Robolectric.buildActivity(BecomeVipActivityNew.class).create().get();
        assertEquals(5000, second.countDown);
        // A countdown of zero, saved on pause, makes the next page start at 12 * 60 * 1000 =
        // 720000 ms.
        second.countDown = 0;
        second.onPause();
        // a used-up offer starts over at 12 minutes
        assertEquals(12 * 60 * 1000, Robolectric.buildActivity(BecomeVipActivityNew.class).create().get().countDown);
    }

    @Test
    public void agreementSpanOpensTheMemberAgreement() {
        BecomeVipActivityNew activity = Robolectric.buildActivity(BecomeVipActivityNew.class).setup().get();
        Spanned text = (Spanned) activity.tv_vipService.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly one clickable span sits in the service text. Calling its onClick directly skips
        // touch handling.
        assertEquals(1, spans.length);
        spans[0].onClick(activity.tv_vipService);
        // The page that the span starts is expected to carry web type 2.
        assertEquals(2, VipRenewalTest.webType(activity));
    }

    @Test
    public void oldPageShowsPowerTipsAndSwitchesPayButtons() {
        BecomeVipActivity activity = Robolectric.buildActivity(BecomeVipActivity.class).setup().get();
        String[] tips = activity.getResources().getStringArray(R.array.vip_power_tip);
        // The power grid has one cell per string in vip_power_tip, in array order; index 1 is
        // checked.
        assertEquals(tips.length, activity.gv_vipPower.getAdapter().getCount());
        assertEquals(tips[1], activity.gv_vipPower.getAdapter().getItem(1));
        assertTrue(activity.wxPayButton.isSelected());
        click(activity.aliPayButton);
        assertTrue(activity.aliPayButton.isSelected());
        assertFalse(activity.wxPayButton.isSelected());
        // The old page ends with no VIP packages loaded.
        assertEquals(0, activity.vipPackages.size());
    }

    @Test
    public void payPageRefusesWithoutAProduct() {
        PayActivity activity = Robolectric.buildActivity(PayActivity.class).setup().get();
        // Alipay is selected by default on this page, the reverse of the new page.
        assertTrue(activity.img_chooseAli.isSelected());
        click(activity.findViewById(R.id.rl_wxPay));
        assertTrue(activity.img_chooseWx.isSelected());
        assertFalse(activity.img_chooseAli.isSelected());
        click(activity.findViewById(R.id.tv_pay));
        // Paying with no product chosen only shows a toast.
        assertEquals("还未选择购买产品", ShadowToast.getTextOfLatestToast());
    }

    /** A ButterKnife click, then the main loop, which lets the next click through. */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
