/*
 * Lets the add-ring-list dialog pick one image, from storage or the camera, through Matisse.
 * Without both storage permissions it shows a PermissionCheckDialog whose callback is a
 * PermissionRequestCallback for the same dialog, and no picker opens on that click. With both
 * permissions the picker launches and returns its result to the dialog fragment.
 */
package app.media.save;

import android.content.pm.PackageManager;
import android.view.View;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.dialog.AddRingListDialogKt;
import com.qg.music.wanneng.dialog.PermissionCheckDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import app.util.GlideImageLoader;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPickClickListener implements View.OnClickListener {

    public final AddRingListDialogKt dialog;

    public MediaPickClickListener(AddRingListDialogKt addRingListDialogKt) {
        this.dialog = addRingListDialogKt;
    }

    @Override
    public final void onClick(View view) {
        AddRingListDialogKt addRingListDialogKt = this.dialog;
        Intrinsics.checkNotNullParameter(addRingListDialogKt, "");
        boolean canPick;
        // Read and write external storage must both be granted; if either is missing, the
        // permission counts as not granted.
        boolean granted = addRingListDialogKt.requireContext().checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && addRingListDialogKt.requireContext().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            PermissionCheckDialog permissionCheckDialog = new PermissionCheckDialog();
            permissionCheckDialog.setMessage("获取文件读取权限将用于读取、写入文件数据,请同意授权");
            permissionCheckDialog.callback = new PermissionRequestCallback(addRingListDialogKt);
            permissionCheckDialog.show(addRingListDialogKt.getParentFragmentManager(), "dialog");
            canPick = false;
        } else {
            // canPick ends up true only in this branch.
            canPick = granted;
        }
        if (canPick) {
            // Allows images only, one at a time, with camera capture that uses the app's package
            // name as the capture authority; the result comes back under request code 1002.
            Matisse.from(addRingListDialogKt)
                    .choose(MimeType.ofImage(), true)
                    .showSingleMediaType(true)
                    .countable(false)
                    .captureStrategy(new CaptureStrategy(true, addRingListDialogKt.requireContext().getPackageName() + ""))
                    .maxSelectable(1)
                    .theme(R.style.MatissePickerTheme)
                    .restrictOrientation(-1)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideImageLoader())
                    .capture(true)
                    .forResult(1002);
        }
    }
}
