/*
 * Asks for storage read access once the user confirms the permission dialog, using request code
 * 500 so the activity's permission result can be matched.
 */
package app.listeners

import android.Manifest
import android.os.Build
import com.qg.music.wanneng.dialog.PermissionCheckDialog

class StoragePermissionRequester(private val dialog: PermissionCheckDialog) :
    PermissionCheckDialog.PermissionRequestCallback {

    override fun onConfirm() {
        // From API 33 the audio media permission is asked for alongside the legacy storage one.
        if (Build.VERSION.SDK_INT >= 33) {
            dialog.requireActivity().requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_MEDIA_AUDIO
                ), 500
            )
        } else {
            dialog.requireActivity()
                .requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 500)
        }
    }
}
