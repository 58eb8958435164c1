/*
 * Makes a tap on the account login screen's back control behave like the system Back action.
 */
package ad.login;

import android.view.View;

import com.hhjz.adlib.login.LoginAccountActivity;

public final class AccountBackClickListener implements View.OnClickListener {
    /**
     * Screen whose onBackPressed the tap calls.
     */
    public final LoginAccountActivity activity;

    public AccountBackClickListener(LoginAccountActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
