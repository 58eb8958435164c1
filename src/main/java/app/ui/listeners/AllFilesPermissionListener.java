/*
 * Confirm callback for PermissionCheckDialog that opens the system all-files-access settings
 * screen from PlayMusicActivity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.provider.Settings;

import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.dialog.PermissionCheckDialog;

public final class AllFilesPermissionListener implements PermissionCheckDialog.PermissionRequestCallback {
    private final PlayMusicActivity activity;

    public AllFilesPermissionListener(PlayMusicActivity activity) { this.activity = activity; }

    @Override public final void onConfirm() {
        PlayMusicActivity that = this.activity;
        // No package URI or NEW_TASK flag is set here, unlike WriteSettingsPermissionListener, so
        // the general all-files access screen opens.
        Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
        that.startActivity(intent);
    }
}
