/*
 * Stand-in for the maker's ad/UI library (com.hhjz.adlib): the auto-renew purchase screen. Once
 * the plans come (app.pay.PayMemberListCallback) the app's handlers order the auto-renew plan
 * through Alipay or WeChat; after an Alipay "9000" result it fetches the user
 * (app.pay.PayUserInfoCallback). The account library stand-in never makes an order, so nothing is
 * ever paid here.
 */
package com.hhjz.adlib.vip;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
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

public class VipPayActivity extends AppCompatActivity {
    /** 0 WeChat, 1 Alipay: this screen orders through Alipay when it is installed. */
    public int payType = 1;
    public List<MemberBean> memberList = new ArrayList<>();
    public MemberBean selectedMember;
    /** Gets the Alipay result (what 1, the Alipay payType; obj the result map). */
    public Handler payHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Map<String, String> result = (Map<String, String>) msg.obj;
                if ("9000".equals(result.get("resultStatus"))) {
                    TrackManager.getInstance().getInfo(ScreenHandlers.<OnTrackListener<Object>>create("app.pay.PayUserInfoCallback", VipPayActivity.this));
                } else {
                    Toast.makeText(VipPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    finishPay();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hhjz_vip_pay);
        ((TextView) findViewById(R.id.hhjz_message)).setText("正在开通会员…");
        findViewById(R.id.hhjz_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishPay();
            }
        });
        TrackManager.getInstance().getMemberDetail(ScreenHandlers.<OnTrackListener<Object>>create("app.pay.PayMemberListCallback", this));
    }

    public void finishPay() {
        finish();
    }
}
