/*
 * Clickable span on LoginByWxActivity that opens WebViewActivity with page code 0 through the
 * activity's context field, like MobileAgreementSpan does on the mobile login screen.
 */
package app.ui.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import com.qg.music.wanneng.activity.LoginByWxActivity;
import com.qg.music.wanneng.activity.WebViewActivity;

public class WxAgreementSpan extends ClickableSpan {
    private final LoginByWxActivity activity;
    public WxAgreementSpan(LoginByWxActivity activity) { this.activity = activity; }
    @Override public void onClick(View widget) { WebViewActivity.start(activity.context, 0); }
}
