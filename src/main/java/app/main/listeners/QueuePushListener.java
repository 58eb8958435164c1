/*
 * Confirm callback of the permission request dialog. It pushes the given permission names onto the
 * activity's pending stack and then has the activity process them.
 */
package app.main.listeners;

import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.dialog.PermissionRequestDialog;

import java.util.List;
import java.util.Objects;

/** 请求敏感权限弹框的回调函数 */
public final class QueuePushListener implements PermissionRequestDialog.OnConfirmListener {
    public final MainActivity activity;
    public final List paths;

    public QueuePushListener(MainActivity activity, List activityList) {
        this.activity = activity;
        this.paths = activityList;
    }

    @Override
    public final void onConfirm() {
        MainActivity activity = this.activity;
        List paths = this.paths;
        Objects.requireNonNull(activity);
        int i = paths.size();
        // Pushes in reverse order so the list's first entry ends up on top. For [A, B, C], C is
        // pushed first and A last.
        while (--i >= 0) {
            activity.pendingPermissions.push((String) paths.get(i));
        }
        activity.handlePendingPermissions();
    }
}
