/*
 * Clickable span on LoginByWxActivity that opens WebViewActivity with page code 1 through the
 * activity's context field, like MobilePrivacySpan does on the mobile login screen.
 */
package app.ui.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import com.qg.music.wanneng.activity.LoginByWxActivity;
import com.qg.music.wanneng.activity.WebViewActivity;

public class WxPrivacySpan extends ClickableSpan {
    private final LoginByWxActivity activity;
    public WxPrivacySpan(LoginByWxActivity activity) { this.activity = activity; }
    @Override public void onClick(View widget) { WebViewActivity.start(activity.context, 1); }
}
