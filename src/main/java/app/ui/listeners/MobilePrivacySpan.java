/*
 * Clickable text span on LoginMobileAfterActivity that opens WebViewActivity with page code 1
 * through the activity's context field; MobileAgreementSpan passes 0 instead.
 */
package app.ui.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import com.qg.music.wanneng.activity.LoginMobileAfterActivity;
import com.qg.music.wanneng.activity.WebViewActivity;

public class MobilePrivacySpan extends ClickableSpan {
    private final LoginMobileAfterActivity activity;
    public MobilePrivacySpan(LoginMobileAfterActivity activity) { this.activity = activity; }
    @Override public void onClick(View widget) { WebViewActivity.start(activity.context, 1); }
}
