/*
 * Clickable span whose constructor and click handler both do nothing, so tapping its text has no
 * effect.
 */
package app.ui.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import com.qg.music.wanneng.activity.LoginMobileAfterActivity;

/**
 * 忽略的链接
 */
public class IgnoredLinkSpan extends ClickableSpan {
    public IgnoredLinkSpan(LoginMobileAfterActivity activity) {
    }

    @Override
    public void onClick(View widget) {
    }
}
