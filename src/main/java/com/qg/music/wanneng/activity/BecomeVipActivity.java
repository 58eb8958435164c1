/*
 * Older membership purchase screen built directly on AppCompatActivity. onCreate makes the window
 * draw under a transparent status bar, hides the action bar, inflates the layout and binds views
 * with ButterKnife, then fills a grid of perks and a horizontal list of packages. The two
 * pay-method buttons act as a radio pair driven by payType: clickButtons updates it and
 * updatePayButtons redraws the selection.
 */
package com.qg.music.wanneng.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.adapter.VipPackageAdapter;
import com.qg.music.wanneng.bean.VipPackageInfo;
import com.qg.music.wanneng.widget.PayButtonView;

import java.util.ArrayList;

import app.ui.listeners.VipPackageClickListener;
import app.ring.select.VipPowerTipAdapter;

public class BecomeVipActivity extends AppCompatActivity {

    //-------------------View Start-------------------
    @BindView(R.id.gv_vipPower)
    public GridView gv_vipPower;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.aliPayButton)
    public PayButtonView aliPayButton;
    @BindView(R.id.wxPayButton)
    public PayButtonView wxPayButton;
    //-------------------View Finish-------------------

    //-------------------Data Start-------------------
    public ArrayList<VipPackageInfo> vipPackages = new ArrayList<>();//选择套餐
    // 0 = WeChat Pay, 1 = Alipay
    public int payType = 0;
    public VipPackageAdapter adapter;
    //-------------------Data Finish-------------------

    @OnClick(R.id.back_view)
    public void clickBack(View v) {
        finish();
    }

    @OnClick({R.id.wxPayButton, R.id.aliPayButton, R.id.payButton})
    public void clickButtons(View v) {
        switch (v.getId()) {
            case R.id.wxPayButton:
                payType = 0;

                updatePayButtons();

                break;
            case R.id.aliPayButton:
                payType = 1;

                updatePayButtons();
                break;
            case R.id.payButton:
                break;
        }
    }

    /**
     * payType only takes 0 or 1 in this class, so exactly one button ends up selected; after an
     * Alipay tap, for example, payType is 1, so wxPayButton is deselected and aliPayButton
     * selected.
     */
    public final void updatePayButtons() {
        wxPayButton.setSelected(payType == 0);
        aliPayButton.setSelected(payType == 1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Together with the transparent status bar colour, these flags let the layout extend
        // behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        setContentView(R.layout.activity_become_vip);
        // Must follow setContentView, since binding looks the views up in the layout just set.
        ButterKnife.bind(this);

        gv_vipPower.setAdapter(new VipPowerTipAdapter(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // The adapter is given the vipPackages list, which starts empty here.
        adapter = new VipPackageAdapter(vipPackages);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.onItemClickListener = new VipPackageClickListener(this);

        wxPayButton.setType(0);
        aliPayButton.setType(1);
        // Draws the initial state with WeChat selected, because payType defaults to 0.
        updatePayButtons();
    }

}
