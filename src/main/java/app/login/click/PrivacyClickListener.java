package app.login.click;

import android.view.View;

import com.qg.music.wanneng.activity.WebViewActivity;
import com.qg.music.wanneng.login.LoginPhoneActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the privacy policy (page type 1). Like the agreement link, this does not depend on the
 * agreement flag.
 */
public final class PrivacyClickListener implements View.OnClickListener {
    public final LoginPhoneActivity activity;

    @Override
    public final void onClick(View view) {
        LoginPhoneActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        WebViewActivity.start(activity, 1);
    }

    public PrivacyClickListener(LoginPhoneActivity activity) {
        this.activity = activity;
    }
}
