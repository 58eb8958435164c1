/*
 * Clickable text span on LoginMobileAfterActivity that opens WebViewActivity with page code 0
 * through the activity's context field; MobilePrivacySpan does the same with code 1.
 */
package app.ui.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import com.qg.music.wanneng.activity.LoginMobileAfterActivity;
import com.qg.music.wanneng.activity.WebViewActivity;

public class MobileAgreementSpan extends ClickableSpan {
    private final LoginMobileAfterActivity activity;
    public MobileAgreementSpan(LoginMobileAfterActivity activity) { this.activity = activity; }
    @Override public void onClick(View widget) { WebViewActivity.start(activity.context, 0); }
}
