package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.qg.music.wanneng.activity.PermissionSettingActivity;

/**
 * A permission row's toggle: permissions are granted or taken back on the system's page for this
 * app, which this opens. The list refreshes when the screen comes back.
 */
public final class PermissionToggleListener implements View.OnClickListener {
    private final PermissionSettingActivity.PermissionAdapter adapter;

    public PermissionToggleListener(PermissionSettingActivity.PermissionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", adapter.mContext.getPackageName(), null));
        adapter.mContext.startActivity(intent);
    }
}
