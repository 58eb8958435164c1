/*
 * Confirm callback of the permission check dialog that opens the system screen for granting
 * all-files access, started from the activity it was built with.
 */
package app.main.listeners;

import android.content.Intent;

import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.dialog.PermissionCheckDialog;

import java.util.Objects;

/**
 * 文件权限授权回调
 */
 public final class AllFilesAccessListener implements PermissionCheckDialog.PermissionRequestCallback {
    public final MainActivity activity;

    public AllFilesAccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        MainActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // No package URI is attached here, unlike the write-settings listeners.
        activity.startActivity(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"));
    }
}
