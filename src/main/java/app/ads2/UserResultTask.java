/*
 * Turns the user the tracking service answered into member state through JSON, stores it, and then
 * tells callback.
 */
package app.ads2;

import android.content.Context;

import com.google.gson.Gson;
import com.svkj.lib_trackz.bean.UserBean;

import ad.callback.AuthCallback;
import app.ads2.core.AdUtils;
import app.pay.model.MemberInfo;

/**
 * Runs on the main thread with the user the tracking service answered: keeps the user's member
 * state (which decides VIP), then reports success.
 */
public class UserResultTask implements Runnable {
    public final UserBean user;
    public final Context context;
    public final AuthCallback callback;

    public UserResultTask(UserBean user, Context context, AuthCallback callback) {
        this.user = user;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        Gson gson = new Gson();
        // The JSON round trip copies the fields whose JSON names match MemberInfo. A null user
        // becomes JSON null and parses to null, so nothing is stored but success is still
        // reported.
        MemberInfo info = gson.fromJson(gson.toJson(user), MemberInfo.class);
        if (info != null) {
            AdUtils.saveMemberInfo(context, info);
        }
        if (callback != null) callback.success();
    }
}
