/*
 * Click listener on the secret settings screen that opens WebViewActivity through its static start
 * helper, passing 5 as the type argument.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.SecretSettingActivity;
import com.qg.music.wanneng.activity.WebViewActivity;

public final class SecretSettingWebLinkListener implements View.OnClickListener {
    public final SecretSettingActivity activity;

    public SecretSettingWebLinkListener(SecretSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WebViewActivity.start(activity, 5);
    }
}
