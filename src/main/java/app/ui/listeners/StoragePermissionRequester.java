/*
 * Permission-dialog callback that, on confirm, asks the system for both write and read external
 * storage permission for the search music activity.
 */
package app.ui.listeners;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.qg.music.wanneng.activity.SearchMusicActivity;
import com.qg.music.wanneng.dialog.PermissionCheckDialog;

public final class StoragePermissionRequester implements PermissionCheckDialog.PermissionRequestCallback {

    public final SearchMusicActivity activity;

    public StoragePermissionRequester(SearchMusicActivity activity) {
        this.activity = activity;
    }

    /**
     * The answer comes back through the activity's onRequestPermissionsResult with request code
     * 10001.
     */
    @Override
    public final void onConfirm() {
        //申请权限
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 10001);
    }
}
