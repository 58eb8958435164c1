/*
 * Stand-in for the maker's tracking/account library (com.svkj.lib_trackz): the sign-in, member and
 * billing service. It reaches no server. Sign-in answers with a user made from what was given; the
 * user is never a member (only a test may set one with setMemberForTesting); a purchase or an
 * auto-renew signing never succeeds. The remote config is a plain one with every ad slot on.
 * Answers come on the main thread after the call has returned, as a network answer would.
 */
package com.svkj.lib_trackz;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.svkj.lib_trackz.bean.AdBean;
import com.svkj.lib_trackz.bean.BuyRequestBean;
import com.svkj.lib_trackz.bean.BuyResultBean;
import com.svkj.lib_trackz.bean.MemberBean;
import com.svkj.lib_trackz.bean.SwitchBean;
import com.svkj.lib_trackz.bean.UserBean;
import com.svkj.lib_trackz.bean.WxLoginBean;
import com.svkj.lib_trackz.callback.OnTrackListener;

import java.util.ArrayList;
import java.util.List;

public class TrackManager {
    /**
     * The ad slots the app asks for, each switched on with its kind, the slot's name less its
     * number: "cp" interstitial, "sp" reward video, "xxl" info flow ("n" would be off).
     */
    private static final String[] AD_SLOTS = {"cp1", "cp3", "cp4", "cp5", "cp6", "cp7", "sp1", "sp2", "xxl1"};

    private static TrackManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean debugMode;
    private List<SwitchBean> switchList;
    private AdBean adBean;
    private UserBean user = newUser("guest", "游客", "", "0");

    public interface OnTrackConfigCallback {
        void onFinish(boolean success);
    }

    public static synchronized TrackManager getInstance() {
        if (instance == null) {
            instance = new TrackManager();
        }
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void init(Application application, AdChannel channel, final OnTrackConfigCallback callback) {
        List<SwitchBean> switches = new ArrayList<>();
        for (String slot : AD_SLOTS) {
            SwitchBean switchBean = new SwitchBean();
            switchBean.fieldKey = slot;
            switchBean.fieldValue = slot.replaceAll("[0-9]", "");
            switches.add(switchBean);
        }
        switchList = switches;
        AdBean ids = new AdBean();
        ids.appId = "";
        ids.splashId = "";
        ids.interstitialId = "";
        ids.nativeId = "";
        ids.rewardId = "";
        adBean = ids;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFinish(true);
                }
            }
        });
    }

    public List<SwitchBean> getSwitchList() {
        return switchList;
    }

    public AdBean getAdBean() {
        return adBean;
    }

    public void getInfo(OnTrackListener<? super UserBean> listener) {
        UserBean answer = newUser(user.userId, user.nikeName, user.phoneNo, user.guestStatus);
        answer.memberStatus = user.memberStatus;
        answer.memberStart = user.memberStart;
        answer.memberEnd = user.memberEnd;
        success(listener, answer);
    }

    /** Deletes the account: back to a guest. */
    public void delInfo(OnTrackListener<? super Void> listener) {
        user = newUser("guest", "游客", "", "0");
        success(listener, null);
    }

    public void getVerificationCode(String phone, OnTrackListener<? super String> listener) {
        if (TextUtils.isEmpty(phone)) {
            failure(listener, "请输入手机号");
            return;
        }
        success(listener, "验证码已发送");
    }

    public void submitVerificationCode(String phone, String code, OnTrackListener<? super Void> listener) {
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            failure(listener, "请输入手机号和验证码");
            return;
        }
        user = newUser("phone_" + phone, phone, phone, "3");
        success(listener, null);
    }

    public void testLogin(String account, String password, OnTrackListener<? super Void> listener) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            failure(listener, "请输入账号和密码");
            return;
        }
        user = newUser("account_" + account, account, account, "2");
        success(listener, null);
    }

    public void oneClickLogin(String token, OnTrackListener<? super Void> listener) {
        if (TextUtils.isEmpty(token)) {
            failure(listener, "一键登录失败");
            return;
        }
        user = newUser("phone_" + token, "手机用户", "", "3");
        success(listener, null);
    }

    /** An empty code (the app's logout) signs back in as a guest. */
    public void loginByWx(String code, OnTrackListener<? super WxLoginBean> listener) {
        if (TextUtils.isEmpty(code)) {
            user = newUser("guest", "游客", "", "0");
        } else {
            user = newUser("wx_" + code, "微信用户", "", "1");
        }
        success(listener, new WxLoginBean());
    }

    /** The plans on offer (fresh copies: callers change the list). */
    public void getMemberDetail(OnTrackListener<? super List<MemberBean>> listener) {
        List<MemberBean> plans = new ArrayList<>();
        plans.add(newPlan("4", "月度会员", 31, 1990, 2990, null));
        plans.add(newPlan("5", "连续包月", 31, 990, 2990, "到期自动续费_可随时取消"));
        success(listener, plans);
    }

    /** No payment service: an order is never made. */
    public void buy(BuyRequestBean request, OnTrackListener<? super BuyResultBean> listener) {
        failure(listener, "支付服务不可用");
    }

    /** No payment service: an auto-renew signing is never made. */
    public void userSign(OnTrackListener<? super String> listener) {
        failure(listener, "签约服务不可用");
    }

    /** For tests only: makes the signed-in user a member until memberEnd (ms). */
    public void setMemberForTesting(long memberEnd) {
        user.memberStatus = "1";
        user.memberStart = System.currentTimeMillis();
        user.memberEnd = memberEnd;
    }

    private static UserBean newUser(String userId, String nikeName, String phoneNo, String guestStatus) {
        UserBean bean = new UserBean();
        bean.userId = userId;
        bean.nikeName = nikeName;
        bean.phoneNo = phoneNo;
        bean.guestStatus = guestStatus;
        bean.memberStatus = "0";
        bean.firstInterest = "0";
        bean.signStatus = "0";
        bean.specialMember = "0";
        return bean;
    }

    private static MemberBean newPlan(String memberType, String memberName, int memberDays, double todayPrice, double originalPrice, String bottomCopy) {
        MemberBean bean = new MemberBean();
        bean.memberType = memberType;
        bean.memberName = memberName;
        bean.memberDays = memberDays;
        bean.todayPrice = todayPrice;
        bean.originalPrice = originalPrice;
        bean.bottomCopy = bottomCopy;
        return bean;
    }

    private <T> void success(final OnTrackListener<? super T> listener, final T result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }
        });
    }

    private void failure(final OnTrackListener<?> listener, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailure(msg);
                }
            }
        });
    }
}
