/*
 * Confirm callback for PermissionCheckDialog that opens the system modify-system-settings screen
 * for this app from PlayMusicActivity; the intent matches the one in
 * WriteSettingsPermissionListener.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.dialog.PermissionCheckDialog;

public final class WriteSettingsRequestListener implements PermissionCheckDialog.PermissionRequestCallback {
    private final PlayMusicActivity activity;

    public WriteSettingsRequestListener(PlayMusicActivity activity) { this.activity = activity; }

    @Override public final void onConfirm() {
        PlayMusicActivity that = this.activity;
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // Without this package URI, settings would show the list of all apps instead of this app's
        // own toggle.
        Uri uri = Uri.parse("package:" + that.getPackageName());
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        that.startActivity(intent);
    }
}
