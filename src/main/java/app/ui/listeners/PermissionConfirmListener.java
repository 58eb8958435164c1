/*
 * When PermissionRequestDialog is confirmed, the given permission names are queued on
 * PlayMusicActivity's pendingPermissions, and requestNextPermission starts asking for them.
 */
package app.ui.listeners;

import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.dialog.PermissionRequestDialog;

import java.util.List;

public final class PermissionConfirmListener implements PermissionRequestDialog.OnConfirmListener {
    private final PlayMusicActivity activity;
    private final List items;
    public PermissionConfirmListener(PlayMusicActivity activity, List items) {
        this.activity = activity; this.items = items;
    }
    @Override public final void onConfirm() {
        PlayMusicActivity that = activity;
        List<String> perms = items;
        // Pushing from last to first leaves the first item on top. For [A, B, C] the pushes are C,
        // B, A, so A is on top.
        for (int i = perms.size() - 1; i >= 0; i--) { that.pendingPermissions.push(perms.get(i)); }
        that.requestNextPermission();
    }
}
