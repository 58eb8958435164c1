package app.media.save

import android.Manifest
import androidx.core.app.ActivityCompat
import com.qg.music.wanneng.dialog.AddRingListDialogKt
import com.qg.music.wanneng.dialog.PermissionCheckDialog

/**
 * PermissionRequestCallback() 权限弹框回调
 */
class PermissionRequestCallback(val dialog: AddRingListDialogKt) : PermissionCheckDialog.PermissionRequestCallback {
    /**
     * 重新获取权限
     */
    override fun onConfirm() {
        // requestPermissions() 方法请求用户授予应用读取和写入存储的权限
        ActivityCompat.requestPermissions(
            // requireActivity() 方法获取当前 Activity
            dialog.requireActivity(),
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            100
        )
    }
}
