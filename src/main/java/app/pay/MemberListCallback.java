/*
 * Handles the membership package list response for the package screen. On success it logs the list
 * as JSON, drops one entry and hides the loading indicator. On failure it hides the loading
 * indicator and logs the message.
 */
package app.pay;

import android.util.Log;

import com.hhjz.adlib.vip.VipPackageActivity;
import com.svkj.lib_trackz.bean.MemberBean;
import com.svkj.lib_trackz.callback.OnTrackListener;

import java.util.List;

import app.util.AppUtils2;

public class MemberListCallback implements OnTrackListener {


    public final VipPackageActivity activity;

    public MemberListCallback(VipPackageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        List<MemberBean> memberList = (List<MemberBean>) o;
        Log.d("ADSDK", "请求会员套餐列表 success" + AppUtils2.toJson(memberList));
        // 去掉第一个会员类型为 5 的套餐
        if (memberList != null) {
            // Only the first package whose member type is the string 5 is removed. The loop breaks
            // right after the removal, so removing an item never shifts the index mid-scan. For
            // example, types [1, 5, 5] become [1, 5].
            for (int i = 0; i < memberList.size(); i++) {
                if ("5".equals(memberList.get(i).memberType)) {
                    memberList.remove(i);
                    break;
                }
            }
        }
        activity.hideLoading();
    }

    @Override
    public void onFailure(String msg) {
        activity.hideLoading();
        Log.e("ADSDK", "请求会员套餐列表 failure:" + msg);
    }


}
