/*
 * Click listener that closes the secret settings activity it was built with by calling finish when
 * tapped.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.SecretSettingActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final SecretSettingActivity activity;

    public CloseClickListener(SecretSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
