/*
 * Response listener for the VIP member list. On success it rebuilds the activity's members list
 * without type "5" entries, picks the default selection and hands the list to the VIP adapter.
 * Errors are only logged.
 */
package app.ui.listeners;

import android.util.Log;

import com.qg.music.wanneng.activity.BecomeVipActivityNew;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;
import com.svkj.lib_trackz.bean.MemberBean;

import java.util.List;

public class MemberDetailResponseListener implements OnResponseListener {
    public final BecomeVipActivityNew activity;

    public MemberDetailResponseListener(BecomeVipActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String code, String message, String detail) {
        Log.d("BecomeVipActivityNew", "getMemberDetail: +onError");
    }

    @Override
    public void onSuccess(Object result) {
        Log.d("BecomeVipActivityNew", "getMemberDetail: +onSuccess");
        // A result that is not a List fails here with ClassCastException.
        List<MemberBean> list = (List<MemberBean>) result;
        // Stays 0 when no member has type "4". Otherwise the last such member wins; for example,
        // types 3, 4, 4 give position 2.
        int defaultPosition = 0;
        activity.members.clear();
        for (MemberBean member : list) {
            if (!member.memberType.equals("5")) {
                activity.members.add(member);
            }
        }
        // 位置按过滤后交给适配器的列表计算
        for (int i = 0; i < activity.members.size(); i++) {
            // type为4默认选中
            if (((MemberBean) activity.members.get(i)).memberType.equals("4"))
                defaultPosition = i;
        }
        activity.vipAdapter.setNewData(activity.members);
        // Set before notifyDataSetChanged so that the redraw marks this row.
        activity.vipAdapter.selectedPosition = defaultPosition;
        activity.vipAdapter.notifyDataSetChanged();
    }
}
