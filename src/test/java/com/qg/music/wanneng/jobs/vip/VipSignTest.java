package com.qg.music.wanneng.jobs.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.qg.music.wanneng.AppTest;
import com.qg.music.wanneng.activity.VipSignActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ads2.core.AdUtils;

/** Signing the withholding agreement; the library answers without a contract. */
public class VipSignTest extends AppTest {

    @Test
    public void signingGivesNoContractAndOpensNothing() {
        VipSignActivity activity = Robolectric.buildActivity(VipSignActivity.class).setup().get();
        // Posted work on the main looper runs here, so the next two assertions cover anything the
        // signing answer would have started or shown.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A null latest toast means no toast was shown at all during this test.
        assertNull(ShadowToast.getLatestToast());
        activity.onBackPressed();
        assertEquals(201, shadowOf(activity).getResultCode());
        assertFalse(AdUtils.isSigned(activity));
    }

    @Test
    public void theSignPageReturnOnlyShowsTheMessage() {
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("svkj://sign"));
        VipSignActivity activity = Robolectric.buildActivity(VipSignActivity.class, back).setup().get();
        assertEquals("签约成功！", ShadowToast.getTextOfLatestToast());
        // nothing is asked of the library and nothing is stored: no signing, no VIP
        assertFalse(AdUtils.isSigned(activity));
        assertFalse(AdUtils.getVipManager(activity).isVip(activity));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
