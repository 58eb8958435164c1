/*
 * Click listener that starts PermissionSettingActivity from the secret settings screen. It uses a
 * plain explicit intent with no extras, and the current screen stays open underneath.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.qg.music.wanneng.activity.PermissionSettingActivity;
import com.qg.music.wanneng.activity.SecretSettingActivity;

public final class OpenPermissionSettingListener implements View.OnClickListener {
    public final SecretSettingActivity activity;

    public OpenPermissionSettingListener(SecretSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, PermissionSettingActivity.class));
    }
}
