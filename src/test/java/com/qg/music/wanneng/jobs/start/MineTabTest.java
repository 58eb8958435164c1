/*
 * Drives the Mine tab of a freshly built main screen. mine() switches to the tab and returns its
 * fragment's view, and open() clicks a row in that view and pops the activity that the click
 * started. Each test then builds that activity from the captured intent with Robolectric, so the
 * intent's extras reach it as they would on a real launch. It then checks the toasts, the
 * finishing state or the page that was loaded.
 */
package com.qg.music.wanneng.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.SuggestionActivity;
import com.qg.music.wanneng.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils2;

/** The Mine tab's suggestion, agreement and privacy pages, and its feed slot. */
public class MineTabTest extends FreshInstallTestBase {

    /**
     * The tab item is clicked before the fragment's view is read, so the view returned is the one
     * shown after the switch.
     */
    static View mine(MainActivity a) {
        MainScreenTest.click(a, R.id.ll_mine);
        return a.mineFragment.getView();
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so two calls on the same
     * activity return successive starts. It yields null when the click started nothing, and
     * callers would then fail on getComponent.
     */
    static Intent open(MainActivity a, View mine, int id) {
        mine.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void suggestionRefusesEmptyTextAndAcceptsText() {
        MainActivity a = MainScreenTest.main();
        Intent intent = open(a, mine(a), R.id.sugg_rl);
        assertEquals(SuggestionActivity.class.getName(), intent.getComponent().getClassName());
        SuggestionActivity s = Robolectric.buildActivity(SuggestionActivity.class, intent).setup().get();
        // The first submit, with the text box still empty, must only toast and keep the page open.
        s.tv_titleRight.performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertFalse(s.isFinishing());
        s.et_content.setText("希望多一些古风铃声");
        // Lets any main-thread work queued by setText run before the second submit reads the box.
        MainScreenTest.idle();
        s.tv_titleRight.performClick();
        assertEquals("非常感谢您的建议，我们会及时查阅！", ShadowToast.getTextOfLatestToast());
        // Once there is text, submit toasts its thanks and the page finishes.
        assertTrue(s.isFinishing());
    }

    @Test
    public void agreementAndPrivacyOpenTheirAddresses() {
        MainActivity a = MainScreenTest.main();
        View mine = mine(a);
        Intent agreement = open(a, mine, R.id.rl_agreement);
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, agreement).setup().get();
        // Compares against the URL that the app helper builds for the same activity, so the test
        // does not depend on the address itself.
        assertEquals(AppUtils2.getUserAgreementUrl(w), shadowOf(w.webView).getLastLoadedUrl());
        // Reuses the same mine view. The agreement start was already taken off the queue, so this
        // call returns the privacy start.
        Intent privacy = open(a, mine, R.id.rl_privacy);
        WebViewActivity p = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        assertEquals(AppUtils2.getPrivacyPolicyUrl(p), shadowOf(p.webView).getLastLoadedUrl());
    }

    @Test
    public void feedSlotIsAskedAndNoneIsShown() {
        MainActivity a = MainScreenTest.main();
        FrameLayout slot = mine(a).findViewById(R.id.frameLayout);
        // The slot is read after idling, so any request queued when the tab opened has had its
        // turn; the slot is still expected to be empty.
        MainScreenTest.idle();
        assertEquals(0, slot.getChildCount());
    }
}
