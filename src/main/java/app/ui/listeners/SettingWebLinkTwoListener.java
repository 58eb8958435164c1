/*
 * Opens WebViewActivity with page index 1 when its settings item is clicked; the matching listener
 * differs only by passing index 0.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.SettingActivity;
import com.qg.music.wanneng.activity.WebViewActivity;

public final class SettingWebLinkTwoListener
        implements View.OnClickListener {

    public final SettingActivity activity;

    public SettingWebLinkTwoListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WebViewActivity.start(activity, 1);
    }
}
