/*
 * Stand-in for the maker's ad/UI library (com.hhjz.adlib): the auto-renewal screen. It shows the
 * auto-renew plan (app.pay.RenewalMemberListCallback), the agreement box and links, the pay
 * channel, and the pay button (app.pay.RenewalClickListener -> renew() ->
 * app.pay.RenewalPayClickListener); after an Alipay "9000" result it fetches the user
 * (app.pay.RenewalUserInfoCallback). The account library stand-in never makes an order, so
 * nothing is ever paid here.
 */
package com.hhjz.adlib.vip;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hhjz.adlib.ScreenHandlers;
import com.qg.music.wanneng.R;
import com.svkj.lib_trackz.TrackManager;
import com.svkj.lib_trackz.bean.MemberBean;
import com.svkj.lib_trackz.callback.OnTrackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VipRenewalActivity extends AppCompatActivity {
    /** 0 WeChat, 1 Alipay. */
    public int payType = 1;
    public List<MemberBean> memberList = new ArrayList<>();
    /** The plan to buy; Kotlin callers set it as selectedMember. */
    public MemberBean memberBean;
    public ImageView agreementCheckView;
    public TextView originalPriceView;
    public TextView todayPriceView;
    public TextView bottomCopyView;
    /** Gets the Alipay result (what 1, the Alipay payType; obj the result map). */
    public Handler payHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Map<String, String> result = (Map<String, String>) msg.obj;
                if ("9000".equals(result.get("resultStatus"))) {
                    TrackManager.getInstance().getInfo(ScreenHandlers.<OnTrackListener<Object>>create("app.pay.RenewalUserInfoCallback", VipRenewalActivity.this));
                } else {
                    Toast.makeText(VipRenewalActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
    private View payView;
    private View.OnClickListener payClickListener;
    private TextView wxView;
    private TextView alipayView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hhjz_vip_renewal);
        agreementCheckView = findViewById(R.id.hhjz_agree_check);
        originalPriceView = findViewById(R.id.hhjz_original_price);
        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        todayPriceView = findViewById(R.id.hhjz_today_price);
        bottomCopyView = findViewById(R.id.hhjz_bottom_copy);
        payView = findViewById(R.id.hhjz_pay);
        wxView = findViewById(R.id.hhjz_pay_wx);
        alipayView = findViewById(R.id.hhjz_pay_alipay);
        findViewById(R.id.hhjz_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishRenewal();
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
        selectPayType(1);
        agreementCheckView.setOnClickListener(ScreenHandlers.<View.OnClickListener>create("app.pay.AgreementCheckClickListener", this));
        findViewById(R.id.hhjz_member_agreement).setOnClickListener(ScreenHandlers.<View.OnClickListener>create("app.pay.RenewalAgreementClickListener", this));
        findViewById(R.id.hhjz_renewal_rule).setOnClickListener(ScreenHandlers.<View.OnClickListener>create("app.pay.RenewalRuleClickListener", this));
        payClickListener = ScreenHandlers.create("app.pay.RenewalPayClickListener", this);
        payView.setOnClickListener(ScreenHandlers.<View.OnClickListener>create("app.pay.RenewalClickListener", this));
        TrackManager.getInstance().getMemberDetail(ScreenHandlers.<OnTrackListener<Object>>create("app.pay.RenewalMemberListCallback", this));
    }

    public MemberBean getSelectedMember() {
        return memberBean;
    }

    public void setSelectedMember(MemberBean selectedMember) {
        memberBean = selectedMember;
    }

    public boolean isAlipay() {
        return payType == 1;
    }

    /** The agreement box must be ticked before paying. */
    public boolean needAgreementCheck() {
        return true;
    }

    /** The pay button: orders the plan (RenewalPayClickListener makes every check first). */
    public void renew() {
        if (payClickListener != null) {
            payClickListener.onClick(payView);
        }
    }

    public void finishRenewal() {
        finish();
    }

    private void selectPayType(int type) {
        payType = type;
        wxView.setSelected(type == 0);
        alipayView.setSelected(type == 1);
        wxView.setTextColor(type == 0 ? 0xFFE64A19 : 0xFF333333);
        alipayView.setTextColor(type == 1 ? 0xFFE64A19 : 0xFF333333);
    }
}
