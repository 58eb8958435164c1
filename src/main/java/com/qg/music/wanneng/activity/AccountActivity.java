/*
 * Account management screen: initView sets the title and attaches a log-out listener and a log-off
 * listener, each built with this activity, to the two text views injected by
 * AccountActivity_ViewBinding.
 */
package com.qg.music.wanneng.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity;

import app.ui.listeners.AccountLogoutClickListener;
import app.ui.listeners.AccountCancelClickListener;

public class AccountActivity extends BaseActivity {

    //-------------------View Start-------------------
    @BindView(R.id.tv_logOut)
    public TextView tv_logOut;
    @BindView(R.id.tv_logOff)
    public TextView tv_logOff;
    //-------------------View Finish-------------------

    //-------------------Data Start-------------------
    public static final int modeFlag = 0;
    //-------------------Data Finish-------------------

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public void initView() {

        setTitleText("账户管理");

        // All click behaviour lives in the listener classes; this screen only wires them up.
        tv_logOut.setOnClickListener(new AccountLogoutClickListener(this));
        tv_logOff.setOnClickListener(new AccountCancelClickListener(this));

    }
}
