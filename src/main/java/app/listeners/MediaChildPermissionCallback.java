/*
 * Confirm callback for a PermissionCheckDialog that asks the system for the two external storage
 * permissions on behalf of the fragment's activity.
 */
package app.listeners;

import androidx.core.app.ActivityCompat;

import com.qg.music.wanneng.dialog.PermissionCheckDialog;
import com.qg.music.wanneng.fragment.MediaChildAdFragment;

public final class MediaChildPermissionCallback implements PermissionCheckDialog.PermissionRequestCallback {
    public final MediaChildAdFragment fragment;

    public MediaChildPermissionCallback(MediaChildAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        // The grant result arrives in the activity's onRequestPermissionsResult with request code
        // 10001, so any handler there must match that code.
        ActivityCompat.requestPermissions(fragment.requireActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"},10001);
    }
}
