/*
 * Turns a tap on a permission row into a launch of the system details page for this app, going
 * through the screen's own launcher so its result callback runs when the user comes back.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.qg.music.wanneng.activity.PermissionSettingActivity;

/**
 * A permission row's toggle: permissions are granted or taken back on the system's page for this
 * app, which this opens through the screen's settingLauncher, so the list is rebuilt when the page
 * returns.
 */
public final class PermissionToggleListener implements View.OnClickListener {
    private final PermissionSettingActivity.PermissionAdapter adapter;

    public PermissionToggleListener(PermissionSettingActivity.PermissionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Uri.fromParts gives "package:<name>"; the cast below requires mContext to be the
        // PermissionSettingActivity itself, otherwise ClassCastException.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", adapter.mContext.getPackageName(), null));
        ((PermissionSettingActivity) adapter.mContext).settingLauncher.launch(intent);
    }
}
