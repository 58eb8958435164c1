/*
 * Newer membership purchase screen. onCreate requests member package details from the server
 * through a listener holding this activity, and shows the packages in a horizontal list backed by
 * members. It hides the Alipay option unless the stored config's showAliPay is 0, and turns each
 * 《会员协议》 in tv_vipService into a coloured clickable span. Pay-method taps set payWay and redraw
 * the two checkmarks; back, close and the hardware back key all route through closePage. A Timer
 * firing every 10 ms drives CountDownHandler, which decrements countDown on the main thread;
 * onPause saves that value and onCreate restores it, so the count carries over between visits.
 */
package com.qg.music.wanneng.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.adapter.VipPackageAdapterNew;
import com.qg.music.wanneng.bean.EB_UpdateUserInfo;
import com.qg.music.wanneng.bean.PayResult;
import com.qg.music.wanneng.net.ServerApi;
import com.svkj.lib_trackz.bean.MemberBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.listeners.VipNewItemClickListener;
import app.ui.listeners.VipAgreementSpan;
import app.ui.listeners.MemberDetailResponseListener;
import app.util.AppPrefs;
import app.util.AppUtils2;

import org.greenrobot.eventbus.EventBus;

public class BecomeVipActivityNew extends AppCompatActivity {

    //-------------------View Start-------------------
    @BindView(R.id.rv_vipMenu)
    public RecyclerView rvVipMenu;
    @BindView(R.id.vx_checked)
    public ImageView vxChecked;
    @BindView(R.id.zfb_checked)
    public ImageView zfbChecked;
    @BindView(R.id.ll_zfb_payButton)
    public LinearLayout ll_zfb_payButton;
    @BindView(R.id.tv_vipService)
    public TextView tv_vipService;
    //-------------------View Finish-------------------

    //-------------------Data Start-------------------
    public ArrayList<MemberBean> members = new ArrayList<>();//选择套餐
    public static final int initialFlag = 0;
    // 0 = WeChat Pay, 1 = Alipay
    public int payWay = 0;
    public VipPackageAdapterNew vipAdapter;
    /**
     * Read from the "isGuide" intent extra in onCreate; closePage uses it to decide whether
     * leaving opens MainActivity.
     */
    public boolean isGuide = false;

    //计时器
    public long defaultCountDown = 12 * 60 * 1000;
    public long countDown = defaultCountDown;
    public Timer countDownTimer;
    public CountDownHandler countDownHandler;

    /**
     * Runs on the Timer's background thread, so it only posts an empty message; the count itself
     * is changed in CountDownHandler on the thread the handler was created on.
     */
    public TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if (countDownHandler != null) {
                countDownHandler.sendEmptyMessage(0);
            }
        }
    };
    //-------------------Data Finish-------------------

    @OnClick({R.id.back_view, R.id.ll_wx_payButton, R.id.ll_zfb_payButton, R.id.img_close})
    public void checkPayWay(View v) {
        switch (v.getId()) {
            case R.id.ll_wx_payButton:
                payWay = 0;

                updatePayCheckmarks();
                break;
            case R.id.ll_zfb_payButton:
                payWay = 1;

                updatePayCheckmarks();
                break;
            case R.id.img_close:
            case R.id.back_view:
                closePage();
                break;
        }
    }

    @OnClick({R.id.tv_vipService, R.id.img_commit})
    public void clickButtons(View v) {
        switch (v.getId()) {
            case R.id.tv_vipService:
                WebViewActivity.start(this, 2);
                break;
            case R.id.img_commit:
                break;
        }
    }

    public final void updatePayCheckmarks() {
        vxChecked.setSelected(payWay == 0);
        zfbChecked.setSelected(payWay == 1);
    }

    /**
     * When opened as part of the guide flow, leaving goes on to MainActivity; otherwise it returns
     * result code 201 to the caller before finishing.
     */
    public final void closePage() {
        if (isGuide) {
            Intent intent = new Intent(BecomeVipActivityNew.this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            setResult(201);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        closePage();
    }

    public BecomeVipActivityNew() {
        // Payment result handler; the instance is not kept by the activity
        new Handler() {
            @SuppressWarnings("unused")
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // payment SDK result
                    case 1: {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        // TextUtils.equals tolerates null, so a missing status falls to the
                        // failure toast, just like any status other than "9000".
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            //更新用户信息
                            EventBus.getDefault().post(new EB_UpdateUserInfo(true));

                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            AppUtils2.showToast(BecomeVipActivityNew.this, "支付成功！");
                        } else {
                            AppUtils2.showToast(BecomeVipActivityNew.this, "支付失败");
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        setContentView(R.layout.activity_become_vip_new);
        ButterKnife.bind(this);

        // Defaults to false when the extra is absent, giving the plain finish-with-201 exit.
        isGuide = getIntent().getBooleanExtra("isGuide", false);

        // The response goes to MemberDetailResponseListener, built with this activity; nothing
        // below waits for it.
        ServerApi.getMemberDetail(new MemberDetailResponseListener(this));

        // A showAliPay of 0 shows the Alipay row; any other value hides it with GONE, so it takes
        // no space.
        ll_zfb_payButton.setVisibility(AppPrefs.getAppConfig(this).getShowAliPay() == 0 ? View.VISIBLE : View.GONE);

        Log.d("BecomeVipActivityNew", "initView: --->" + members.size());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        vipAdapter = new VipPackageAdapterNew(members);

        rvVipMenu.setLayoutManager(linearLayoutManager);
        rvVipMenu.setAdapter(vipAdapter);
        Log.d("BecomeVipActivityNew", "initView: " + members.size());

        // Assigned after the adapter is created; item taps go to VipNewItemClickListener with this
        // activity.
        vipAdapter.onItemClickListener = new VipNewItemClickListener(this);

        updatePayCheckmarks();

        SharedPreferences sharedPreferences = getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", MODE_PRIVATE);
        // Restores the count that onPause saved under "countDownTime"; a first visit gets 720000.
        // A stored value of 0 or less is replaced by defaultCountDown.
        countDown = sharedPreferences.getLong("countDownTime", 12 * 60 * 1000);
        if (countDown <= 0) {
            countDown = defaultCountDown;
        }

        String content = tv_vipService.getText().toString();
        String key = "《会员协议》";
        SpannableString ss = new SpannableString(content);

        Pattern pattern = Pattern.compile(key);
        Matcher matcher = pattern.matcher(content);

        // Each match gets a click span and a #29E688 colour span over the same range. The text and
        // LinkMovementMethod, which makes the click span respond to taps, are set only if at least
        // one match is found.
        while (matcher.find()) {
            ss.setSpan(new VipAgreementSpan(this), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#29E688")), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_vipService.setText(ss);
            tv_vipService.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // The handler is created before the timer starts, although the TimerTask still checks for
        // null. A delay of 0 and a period of 10 ms fire the first tick at once.
        countDownHandler = new CountDownHandler(this);
        countDownTimer = new Timer();
        countDownTimer.schedule(timerTask, 0, 10);

    }

    public class CountDownHandler extends Handler {
        public WeakReference<Activity> activityRef;

        public CountDownHandler(Activity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message paramMessage) {
            super.handleMessage(paramMessage);
            Activity activity = activityRef.get();
            // The weak reference lets the tick be skipped once the activity is gone or destroyed.
            if (activity != null && !activity.isDestroyed()) {

                // restart the countdown once it has run out
                if (countDown-- < 1) {
                    // The check above compares the old value: from 1 the count drops to 0 and
                    // continues; from 0 it becomes -1, which is below 1, so it is reset to 720000
                    // in the same tick.
                    countDown = defaultCountDown;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling stops further scheduled ticks, so the handler stops receiving countdown
        // messages.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is routed through closePage via onBackPressed; returning false reports the key
            // as not handled, after the page has already started closing.
            onBackPressed();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the current count; commit writes synchronously, so the value is stored before this
        // method returns.
        long countDown = this.countDown;

        SharedPreferences sharedPreferences = getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("countDownTime", countDown);
        editor.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
