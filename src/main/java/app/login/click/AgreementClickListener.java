package app.login.click;

import android.view.View;

import com.qg.music.wanneng.activity.WebViewActivity;
import com.qg.music.wanneng.login.LoginPhoneActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the user agreement (page type 0). Unlike login, this works whether or not the user has
 * agreed.
 */
public final class AgreementClickListener implements View.OnClickListener {
    public final LoginPhoneActivity activity;

    @Override
    public final void onClick(View view) {
        LoginPhoneActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        WebViewActivity.start(activity, 0);
    }

    public AgreementClickListener(LoginPhoneActivity activity) {
        this.activity = activity;
    }
}
