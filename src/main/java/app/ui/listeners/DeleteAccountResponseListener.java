package app.ui.listeners;

import com.qg.music.wanneng.activity.AccountActivity;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import app.util.AppUtils2;

public class DeleteAccountResponseListener implements OnResponseListener {
    private final AccountActivity activity;
    public DeleteAccountResponseListener(AccountActivity activity) { this.activity = activity; }
    @Override public void onSuccess(Object response) {
        AppUtils2.showToast(activity, "注销成功");
        activity.finish();
    }
    /**
     * On failure, the server message is shown and the screen stays open. Success shows a toast
     * and closes the screen.
     */
    @Override public void onError(String code, String expMsg, String respMsg) { AppUtils2.showToast(activity, expMsg); }
}
