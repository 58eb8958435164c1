/*
 * Handles the server reply to an account deletion from AboutUsActivity. On success it shows a
 * toast, drops both network clients and the saved token, then starts a fresh login whose listener
 * stores the new token.
 */
package app.ui.listeners;

import com.qg.music.wanneng.activity.AboutUsActivity;
import com.qg.music.wanneng.net.LoginNet;
import com.qg.music.wanneng.net.Net;
import com.qg.music.wanneng.net.ServerApi;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import app.util.AppPrefs;
import app.util.AppUtils2;

public class DeleteUserResponseListener implements OnResponseListener {
    private final AboutUsActivity activity;
    public DeleteUserResponseListener(AboutUsActivity activity) { this.activity = activity; }
    @Override public void onSuccess(Object response) {
        AppUtils2.showToast(activity, "注销成功");
        AboutUsActivity that = activity;
        // Both network clients are cleared and the token is nulled before the new login.
        Net.get().clear();
        LoginNet.get().clear();
        AppPrefs.saveToken(that, null);
        // Logs in again without a token. AboutLoginListener stores the new token.
        ServerApi.login(new AboutLoginListener(that));
    }
    /**
     * A failure does nothing: no toast, and the session and token stay as they were.
     */
    @Override public void onError(String code, String expMsg, String respMsg) { }
}
