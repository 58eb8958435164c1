/*
 * Click handler for a splash skip view: each click logs, then reports skip and then dismiss to the
 * splash object reached through the wrapped CsjCustomerSplash$2 action, and clears that splash's
 * pending handler messages.
 */
package app.ads.csj;

import android.util.Log;
import android.view.View;

import com.promore.custom.csj.CsjCustomerSplash$2;

import java.util.Objects;

public final class CsjSplashSkipListener implements View.OnClickListener {
    public final CsjCustomerSplash$2 skipAction;

    public CsjSplashSkipListener(CsjCustomerSplash$2 action) {
        this.skipAction = action;
    }

    @Override
    public final void onClick(View v) {
        CsjCustomerSplash$2 action = this.skipAction;
        Objects.requireNonNull(action);
        Log.d("ProMore_Csj_Splash", "callSplashAdSkip: ");
        action.this$0.callSplashAdSkip();
        action.this$0.callSplashAdDismiss();
        // Removes any queued message with what 1 from the splash handler, only after skip and
        // dismiss have been reported.
        action.this$0.mHandler.removeMessages(1);
    }
}
