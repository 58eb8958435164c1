/*
 * Opens WebViewActivity with page index 0 when its settings item is clicked; the matching listener
 * differs only by passing index 1.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.SettingActivity;
import com.qg.music.wanneng.activity.WebViewActivity;

public final class SettingWebLinkOneListener
        implements View.OnClickListener {

    public final SettingActivity activity;

    public SettingWebLinkOneListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WebViewActivity.start(activity, 0);
    }
}
