/*
 * Stand-in for the maker's ad/UI library (com.hhjz.adlib): the auto-renew signing screen. It asks
 * TrackManager for a signing link (app.pay.SignAlipayCallback opens it with request 10001) and,
 * back from it, fetches the user (app.pay.SignUserInfoCallback). The account library stand-in
 * never makes a signing, so nothing is ever signed here.
 */
package com.hhjz.adlib.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hhjz.adlib.ScreenHandlers;
import com.qg.music.wanneng.R;
import com.svkj.lib_trackz.TrackManager;
import com.svkj.lib_trackz.callback.OnTrackListener;

public class VipSignActivity extends AppCompatActivity {
    /** Set by the caller ("finishDirectly"). */
    public boolean finishDirectly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hhjz_vip_pay);
        ((TextView) findViewById(R.id.hhjz_title)).setText("自动续费");
        ((TextView) findViewById(R.id.hhjz_message)).setText("正在签约…");
        finishDirectly = getIntent().getBooleanExtra("finishDirectly", false);
        findViewById(R.id.hhjz_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TrackManager.getInstance().userSign(ScreenHandlers.<OnTrackListener<Object>>create("app.pay.SignAlipayCallback", this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {
            TrackManager.getInstance().getInfo(ScreenHandlers.<OnTrackListener<Object>>create("app.pay.SignUserInfoCallback", this));
        }
    }
}
