/*
 * On click, explains the storage permission in a PermissionCheckDialog and shows it; what happens
 * after the user confirms is left to the StoragePermissionRequester set as the dialog's callback.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.qg.music.wanneng.dialog.PermissionCheckDialog;
import com.qg.music.wanneng.fragment.LocalMusicFragment;

public final class LocalMusicPermissionClickListener implements View.OnClickListener {
    public final LocalMusicFragment fragment;
    public LocalMusicPermissionClickListener(LocalMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        PermissionCheckDialog permissionCheckDialog = new PermissionCheckDialog();
        permissionCheckDialog.setMessage("需要允许读取存储权限 开启权限就能使用功能哦");
        // The callback is given the dialog itself and must be set before show so it is in place
        // when the user answers.
        permissionCheckDialog.callback = new StoragePermissionRequester(permissionCheckDialog);
        // getParentFragmentManager throws if the fragment is not attached.
        permissionCheckDialog.show(fragment.getParentFragmentManager(), "PermissionCheckDialog");
    }
}
