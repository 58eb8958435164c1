/*
 * Confirm callback of the permission check dialog that sends the user back to the system page for
 * letting this app modify system settings.
 */
package app.main.listeners;

import android.content.Intent;
import android.net.Uri;

import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.dialog.PermissionCheckDialog;

import java.util.Objects;

import app.support.LogBuilder;

/** 打开修改系统设置权限页面的回调 */
 public final class WriteSettingsRetryListener implements PermissionCheckDialog.PermissionRequestCallback {
    public final MainActivity activity;

    public WriteSettingsRetryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        MainActivity activity = this.activity;
        Objects.requireNonNull(activity);
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        // Builds a package: URI from the activity's package name, so the page opens on this app's
        // entry rather than a general list.
        intent.setData(Uri.parse(LogBuilder.newBuilder("package:").append(activity.getPackageName()).toString()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
