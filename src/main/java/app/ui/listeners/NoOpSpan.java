/*
 * Clickable span whose click does nothing; the constructor discards the activity it receives.
 */
package app.ui.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import com.qg.music.wanneng.activity.LoginMobileAfterActivity;

public class NoOpSpan extends ClickableSpan {
    public NoOpSpan(LoginMobileAfterActivity loginMobileAfterActivity) { }
    @Override public void onClick(View widget) { }
}
