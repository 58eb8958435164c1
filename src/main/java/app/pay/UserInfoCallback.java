/*
 * Saves the user information returned by the tracking library and closes the package screen with
 * result code 1999. The user bean becomes member info by serializing it to JSON and parsing that
 * JSON as member info.
 */
package app.pay;

import android.util.Log;

import com.hhjz.adlib.vip.VipPackageActivity;
import com.svkj.lib_trackz.bean.UserBean;
import com.svkj.lib_trackz.callback.OnTrackListener;

import app.ads2.core.AdUtils;
import app.pay.model.MemberInfo;
import app.util.AppUtils2;

public class UserInfoCallback implements OnTrackListener {


    public final VipPackageActivity activity;

    public UserInfoCallback(VipPackageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        UserBean userBean = (UserBean) o;
        Log.d("ADSDK", "用户信息:" + AppUtils2.toJson(userBean));
        MemberInfo info = AppUtils2.fromJson(AppUtils2.toJson(userBean), MemberInfo.class);
        // If the conversion yields null, nothing is saved, but the screen still closes with 1999.
        // A failure callback neither saves nor closes.
        if (info != null) {
            AdUtils.saveMemberInfo(activity, info);
        }
        activity.setResult(1999);
        activity.finish();
    }

    @Override
    public void onFailure(String msg) {
    }



}
