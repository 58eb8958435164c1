/*
 * Click listener that only finishes PermissionSettingActivity; it sets no result and starts
 * nothing else.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.PermissionSettingActivity;

public final class PermissionSettingClickListener implements View.OnClickListener {
    private final PermissionSettingActivity activity;

    public PermissionSettingClickListener(PermissionSettingActivity activity) { this.activity = activity; }
    @Override public final void onClick(View v) { activity.finish(); }
}
