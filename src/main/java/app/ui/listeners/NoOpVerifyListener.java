/*
 * UMCustomInterface implementation for LoginByWxActivity whose onClick ignores the click; the
 * constructor discards the activity argument.
 */
package app.ui.listeners;

import android.content.Context;

import com.qg.music.wanneng.activity.LoginByWxActivity;
import com.umeng.umverify.listener.UMCustomInterface;

public class NoOpVerifyListener implements UMCustomInterface {
    public NoOpVerifyListener(LoginByWxActivity activity) { }
    @Override public void onClick(Context context) { }
}
