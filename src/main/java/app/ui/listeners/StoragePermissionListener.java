package app.ui.listeners;

import androidx.core.app.ActivityCompat;

import com.qg.music.wanneng.activity.EditRingListActivity;
import com.qg.music.wanneng.dialog.PermissionCheckDialog;

/**
 * Listener for requesting storage permissions in [EditRingListActivity].
 *
 * This listener triggers a permission request for writing and reading external storage.
 *
 * @param activity Reference to the [EditRingListActivity] requesting the permissions.
 */
public final class StoragePermissionListener implements PermissionCheckDialog.PermissionRequestCallback {

    public final EditRingListActivity activity;

    // Constructor to initialize the listener with the activity context
    public StoragePermissionListener(EditRingListActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs when the user confirms the permission dialog. The outcome arrives in the activity's
     * permission result callback with request code 100, which that handler must match.
     */
    @Override
    public final void onConfirm() {
        // Request permissions for writing and reading external storage
        ActivityCompat.requestPermissions(activity, new String[]{
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
        }, 100); // 100 is a custom request code
    }
}
