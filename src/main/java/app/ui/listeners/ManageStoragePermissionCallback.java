/*
 * Permission-dialog callback that, on confirm, sends the user to the system screen for all-files
 * access.
 */
package app.ui.listeners;

import android.content.Intent;

import com.qg.music.wanneng.activity.SearchMusicActivity;
import com.qg.music.wanneng.dialog.PermissionCheckDialog;

public final class ManageStoragePermissionCallback implements PermissionCheckDialog.PermissionRequestCallback {

    public final SearchMusicActivity activity;

    public ManageStoragePermissionCallback(SearchMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        //跳转设置
        Intent intent = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
        // No package data URI is set, so this opens the general list of apps rather than this
        // app's own entry.
        activity.startActivity(intent);
    }
}
