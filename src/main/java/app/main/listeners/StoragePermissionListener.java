/*
 * Confirm callback of the permission check dialog that asks the system for write and read external
 * storage permissions on behalf of the activity.
 */
package app.main.listeners;

import androidx.core.app.ActivityCompat;

import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.dialog.PermissionCheckDialog;

import java.util.Objects;

// 存储权限回调
public final class StoragePermissionListener implements PermissionCheckDialog.PermissionRequestCallback {
    public final MainActivity activity;

    public StoragePermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        MainActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // The activity's permission result callback receives request code 10001 for this request.
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 10001);
    }
}
