/*
 * Confirm callback for PermissionCheckDialog that sends the user from PlayMusicActivity to the
 * system modify-system-settings screen; WriteSettingsRequestListener builds the same intent.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.dialog.PermissionCheckDialog;

public final class WriteSettingsPermissionListener implements PermissionCheckDialog.PermissionRequestCallback {
    private final PlayMusicActivity activity;

    public WriteSettingsPermissionListener(PlayMusicActivity activity) { this.activity = activity; }

    @Override public final void onConfirm() {
        PlayMusicActivity that = this.activity;
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The package: URI built from getPackageName() makes settings open this app's own toggle
        // rather than the list of all apps.
        Uri uri = Uri.parse("package:" + that.getPackageName());
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        that.startActivity(intent);
    }
}
