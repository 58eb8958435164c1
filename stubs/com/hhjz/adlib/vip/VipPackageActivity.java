/*
 * Stand-in for the maker's ad/UI library (com.hhjz.adlib): the member plan screen. It lists the
 * plans from TrackManager (through the app's app.pay.MemberListCallback, which drops the
 * auto-renew plan), buys the chosen plan with the chosen channel (app.pay.BuyTrackCallback) and,
 * after an Alipay "9000" result, fetches the user (app.pay.UserInfoCallback). The account library
 * stand-in never makes an order, so nothing is ever paid here.
 */
package com.hhjz.adlib.vip;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hhjz.adlib.ScreenHandlers;
import com.qg.music.wanneng.R;
import com.svkj.lib_trackz.TrackManager;
import com.svkj.lib_trackz.bean.BuyRequestBean;
import com.svkj.lib_trackz.bean.MemberBean;
import com.svkj.lib_trackz.callback.OnTrackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VipPackageActivity extends AppCompatActivity {
    /** 0 WeChat, 1 Alipay. */
    public int payType = 0;
    /** Gets the Alipay result (what 1, obj the result map). */
    public Handler payHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Map<String, String> result = (Map<String, String>) msg.obj;
                if ("9000".equals(result.get("resultStatus"))) {
                    TrackManager.getInstance().getInfo(ScreenHandlers.<OnTrackListener<Object>>create("app.pay.UserInfoCallback", VipPackageActivity.this));
                } else {
                    Toast.makeText(VipPackageActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
    private final List<MemberBean> plans = new ArrayList<>();
    private MemberBean selectedPlan;
    private TextView loadingView;
    private LinearLayout plansView;
    private TextView wxView;
    private TextView alipayView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hhjz_vip_package);
        loadingView = findViewById(R.id.hhjz_loading);
        plansView = findViewById(R.id.hhjz_plans);
        wxView = findViewById(R.id.hhjz_pay_wx);
        alipayView = findViewById(R.id.hhjz_pay_alipay);
        findViewById(R.id.hhjz_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        wxView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayType(0);
            }
        });
        alipayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayType(1);
            }
        });
        selectPayType(0);
        findViewById(R.id.hhjz_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
        findViewById(R.id.hhjz_member_agreement).setOnClickListener(ScreenHandlers.<View.OnClickListener>create("app.pay.PackageAgreementClickListener", this));
        final OnTrackListener<Object> memberListCallback = ScreenHandlers.create("app.pay.MemberListCallback", this);
        TrackManager.getInstance().getMemberDetail(new OnTrackListener<List<MemberBean>>() {
            @Override
            public void onSuccess(List<MemberBean> result) {
                if (memberListCallback != null) {
                    memberListCallback.onSuccess(result);
                }
                showPlans(result);
            }

            @Override
            public void onFailure(String msg) {
                if (memberListCallback != null) {
                    memberListCallback.onFailure(msg);
                }
            }
        });
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    private void selectPayType(int type) {
        payType = type;
        wxView.setSelected(type == 0);
        alipayView.setSelected(type == 1);
        wxView.setTextColor(type == 0 ? 0xFFE64A19 : 0xFF333333);
        alipayView.setTextColor(type == 1 ? 0xFFE64A19 : 0xFF333333);
    }

    private void showPlans(List<MemberBean> result) {
        plans.clear();
        if (result != null) {
            plans.addAll(result);
        }
        plansView.removeAllViews();
        for (final MemberBean plan : plans) {
            TextView row = new TextView(this);
            row.setPadding(0, 24, 0, 24);
            row.setTextSize(16);
            row.setText(plan.memberName + "  ￥" + plan.todayPrice / 100);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPlan(plan);
                }
            });
            plansView.addView(row);
        }
        if (!plans.isEmpty()) {
            selectPlan(plans.get(0));
        }
    }

    private void selectPlan(MemberBean plan) {
        selectedPlan = plan;
        for (int i = 0; i < plansView.getChildCount(); i++) {
            TextView row = (TextView) plansView.getChildAt(i);
            row.setSelected(plans.get(i) == plan);
            row.setTextColor(plans.get(i) == plan ? 0xFFE64A19 : 0xFF333333);
        }
    }

    private void buy() {
        if (selectedPlan == null) {
            Toast.makeText(this, "请选择套餐", Toast.LENGTH_SHORT).show();
            return;
        }
        BuyRequestBean request = new BuyRequestBean.BuyBuilder()
                .setMemberType(selectedPlan.memberType)
                .setMemberName(selectedPlan.memberName)
                .setMemberDays(String.valueOf(selectedPlan.memberDays))
                .setTodayPrice(String.valueOf((long) selectedPlan.todayPrice))
                .setPayType(payType == 1 ? "2" : "0")
                .build();
        TrackManager.getInstance().buy(request, ScreenHandlers.<OnTrackListener<Object>>create("app.pay.BuyTrackCallback", this));
    }
}
