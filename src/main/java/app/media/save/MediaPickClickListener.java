package app.media.save;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.qg.music.wanneng.dialog.AddRingListDialogKt;
import com.qg.music.wanneng.dialog.PermissionCheckDialog;
import com.zhihu.matisse.R;
import com.zhihu.matisse.ui.MatisseActivity;

import java.lang.ref.WeakReference;
import java.util.Set;

import app.util.GlideImageLoader;

public final class MediaPickClickListener implements View.OnClickListener {

    public final AddRingListDialogKt dialog;

    public MediaPickClickListener(AddRingListDialogKt addRingListDialogKt) {
        this.dialog = addRingListDialogKt;
    }

    @Override
    public final void onClick(View view) {
        AddRingListDialogKt addRingListDialogKt = this.dialog;
        m.s.a.d.a.c spec = m.s.a.d.a.c.b.a;
        h0.q.c.j_2.e(addRingListDialogKt, "");
        boolean canPick;
        boolean granted = addRingListDialogKt.requireContext().checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0 && addRingListDialogKt.requireContext().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        if (!granted) {
            PermissionCheckDialog permissionCheckDialog = new PermissionCheckDialog();
            permissionCheckDialog.setMessage("获取文件读取权限将用于读取、写入文件数据,请同意授权");
            permissionCheckDialog.callback = new PermissionRequestCallback(addRingListDialogKt);
            permissionCheckDialog.show(addRingListDialogKt.getParentFragmentManager(), "dialog");
            canPick = false;
        } else {
            canPick = granted;
        }
        if (canPick) {
            m.s.a.a matisse = new m.s.a.a(addRingListDialogKt);
            Set<m.s.a.b> mimeTypes = m.s.a.b.b();
            spec.a = null;
            spec.b_3 = true;
            spec.c = false;
            spec.d = R.style.Matisse_Zhihu;
            spec.e = 0;
            spec.f = 1;
            spec.g = false;
            spec.h = null;
            spec.i = 3;
            spec.j = 0.5f;
            spec.k = new m.s.a.c.b.a();
            spec.l = true;
            spec.m_3 = false;
            spec.n = Integer.MAX_VALUE;
            spec.o = true;
            spec.a = mimeTypes;
            spec.b_3 = true;
            spec.e = -1;
            spec.c = true;
            spec.g = false;
            spec.h = new m.s.a.d.a.a(true, addRingListDialogKt.requireContext().getPackageName() + "");
            spec.f = 1;
            spec.d = 2131820759;
            spec.e = -1;
            spec.j = 0.85f;
            spec.k = new GlideImageLoader();
            spec.m_3 = true;
            Activity activity = matisse.getActivity();
            if (activity != null) {
                Intent intent = new Intent(activity, MatisseActivity.class);
                Fragment fragment = null;
                WeakReference<Fragment> weakReference = matisse.b;
                if (weakReference != null) {
                    fragment = weakReference.get();
                }
                if (fragment != null) {
                    fragment.startActivityForResult(intent, 1002);
                } else {
                    activity.startActivityForResult(intent, 1002);
                }
            }
        }
    }
}
