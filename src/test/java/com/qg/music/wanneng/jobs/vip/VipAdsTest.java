/*
 * Checks that the ad SDK answers a splash request with error -6 only while the user is a member.
 * The test asks for an ad as a non-member, sets a member expiry through TrackManager, refreshes
 * the user with AdSdk.fetchInfo, and asks again. Both helpers turn a callback into a blocking
 * call: a one-element array holds the answer, and AppTest's idleUntil runs until it is set.
 */
package com.qg.music.wanneng.jobs.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qg.music.wanneng.AppTest;
import com.svkj.lib_trackz.TrackManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import ad.callback.AdListener;
import ad.callback.AuthCallback;
import ad.sdk.AdSdk;
import app.ads2.core.AdUtils;

/** The one live VIP effect: AdLoader skips every ad for a member (made only by this test's own call). */
public class VipAdsTest extends AppTest {

    @Test
    public void aMemberGetsNoAdsAndOthersGoOnToTheSlotSwitch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Before any membership, whatever error the SDK reports must differ from -6, the answer
        // expected for a member below.
        assertNotEquals(-6, adError(activity));

        // The expiry is now plus 86,400,000 ms, which is 24 hours ahead, so the membership is
        // still valid for the whole test.
        TrackManager.getInstance().setMemberForTesting(System.currentTimeMillis() + 86_400_000L);
        try {
            // The membership only counts after this refetch, which must finish before the VIP
            // check and the second ad request.
            fetchUser(activity);
            assertTrue(AdUtils.getVipManager(activity).isVip(activity));
            assertEquals(-6, adError(activity));
        } finally {
            // This sits in finally so that a failed assertion still clears the member state before
            // later tests run.
            TrackManager.getInstance().delInfo(null);
        }
    }

    /** The user's member state is fetched as the app does when the ad SDK starts. */
    private static void fetchUser(Activity activity) {
        // An array is used because the anonymous callback can only write to an effectively final
        // local through its contents.
        final boolean[] done = {false};
        AdSdk.fetchInfo(activity, new AuthCallback() {
            @Override
            public void error(String message) {
            }

            @Override
            public void success() {
                done[0] = true;
            }
        });
        // Only success sets the flag, so an error answer leaves the wait unsatisfied.
        idleUntil("user info", () -> done[0]);
    }

    private static int adError(Activity activity) {
        // Zero means no answer yet. Only onError writes the code, so show or success alone never
        // end the wait below.
        final int[] code = {0};
        AdSdk.showSplash(activity, "cp7", "播放音乐插屏", new AdListener() {
            @Override
            public void show() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onError(int c, String msg) {
                code[0] = c;
            }

            @Override
            public void success() {
            }
        });
        idleUntil("ad answer", () -> code[0] != 0);
        return code[0];
    }
}
