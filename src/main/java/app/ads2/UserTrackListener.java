/*
 * Bridges the tracking library's user lookup to an AuthCallback. A successful result is cast to
 * UserBean and passed to a UserResultTask, which is posted to the main thread. A failure skips
 * that task and reports the message straight to the callback.
 */
package app.ads2;

import android.content.Context;
import android.os.Handler;

import com.svkj.lib_trackz.bean.UserBean;
import com.svkj.lib_trackz.callback.OnTrackListener;

import ad.callback.AuthCallback;

public class UserTrackListener implements OnTrackListener {
    public final Context context;
    public final AuthCallback callback;

    public UserTrackListener(Context context, AuthCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // result must be a UserBean, or the cast throws.
        UserBean user = (UserBean) result;
        // A Handler on the context's main looper makes UserResultTask run on the main thread,
        // whichever thread delivered this result.
        Handler handler = new Handler(context.getMainLooper());
        handler.post(new UserResultTask(user, context, callback));
    }

    @Override
    public void onFailure(String string) {
        // Unlike success, failure is not posted; error runs on the thread that reported it, and
        // only when callback is non-null.
        if (callback != null) callback.error(string);
    }
}
