/*
 * Acts on the confirm button of a PermissionCheckDialog shown by PlayMusicActivity, turning it
 * into the system's runtime permission prompt for storage.
 */
package app.ui.listeners;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.dialog.PermissionCheckDialog;

public final class PlayerStoragePermissionListener implements PermissionCheckDialog.PermissionRequestCallback {
    private final PlayMusicActivity activity;

    public PlayerStoragePermissionListener(PlayMusicActivity activity) { this.activity = activity; }

    /**
     * The dialog only explains; the grant comes from the system prompt, which is shown only for
     * permissions not yet granted and not blocked by the user.
     */
    @Override public final void onConfirm() {
        PlayMusicActivity that = this.activity;
        // Asks for write and read storage together. The result reaches the activity's
        // onRequestPermissionsResult under request code 10001.
        ActivityCompat.requestPermissions(that, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, 10001);
    }
}
