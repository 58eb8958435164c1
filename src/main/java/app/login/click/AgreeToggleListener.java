/*
 * Flips the login screen's agreement flag on each click, mirrors the new value in the checkbox's
 * selected state and asks the activity to refresh, so the flag and checkbox stay in step.
 */
package app.login.click;

import android.view.View;

import com.qg.music.wanneng.login.LoginPhoneActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AgreeToggleListener implements View.OnClickListener {
    public final LoginPhoneActivity activity;

    @Override
    public final void onClick(View view) {
        LoginPhoneActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        boolean z = !activity.agreed;
        activity.agreed = z;
        activity.binding().agreeCheckBox.setSelected(z);
        activity.refreshState();
    }

    public AgreeToggleListener(LoginPhoneActivity activity) {
        this.activity = activity;
    }
}
