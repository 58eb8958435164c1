/*
 * Login screen that registers with the default EventBus in initData and unregisters in onDestroy.
 * On the main thread it receives EB_WxLoginCode events, prints the code, and feeds
 * updateLastClickTime. Tapping the login text builds a SendAuth.Req with a user-info scope and a
 * time-based state.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity;
import com.qg.music.wanneng.bean.EB_WxLoginCode;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.support.LogBuilder;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_login)
    public TextView tv_login;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        setTitleText("登录");

        EventBus.getDefault().register(this);

        // False unless extras exist and the "goBuy" flag is set to true.
        boolean goBuy = getIntent().getExtras() != null && getIntent().getBooleanExtra("goBuy", false);
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // The state is the current epoch milliseconds as a string, so each request carries
                // a different value.
                req.state = System.currentTimeMillis() + "";
            }
        });
    }

    public long lastClickTime = 0;

    public void updateLastClickTime() {
        // Within 1,500 ms of the stored time it returns without updating. For example, calls at 0
        // ms and 1,000 ms leave the time at 0, and a call at 1,600 ms moves it.
        if (System.currentTimeMillis() - lastClickTime < 1500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initData so the bus drops its
        // reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers the event on the UI thread whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_WxLoginCode info) {
        System.out.println(LogBuilder.newBuilder("得到微信授权code").append(info.code).toString());
        updateLastClickTime();
    }
}
