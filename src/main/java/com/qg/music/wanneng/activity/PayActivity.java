/*
 * Payment screen with a product grid and an Ali row and a Wx row whose selector images show the
 * chosen payment type. clickPay handles all three bound clicks. The two rows set payType and
 * refresh both images, and the pay button first checks that priceList has entries and then
 * branches on payType. Payment results arrive as EB_PayResult events on the main thread: code 0
 * goes to handlePaySuccessful and any other code shows a failure toast.
 */
package com.qg.music.wanneng.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity;
import com.qg.music.wanneng.bean.EB_PayResult;
import com.qg.music.wanneng.bean.PackageBean;
import com.qg.music.wanneng.bean.PayResult;
import app.util.AppUtils2;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity {
    @BindView(R.id.gv_product)
    public GridView gv_product;
    @BindView(R.id.img_chooseAli)
    public ImageView img_chooseAli;
    @BindView(R.id.img_chooseWx)
    public ImageView img_chooseWx;
    /**
     * 0 stands for the Ali row and 1 for the Wx row. It starts at 0, which matches the Ali image
     * preselected in initView.
     */
    public int payType = 0;
    public ArrayList<PackageBean.ConfigBean.PriceBean> priceList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so EB_PayResult events arrive only while
        // the screen exists.
        EventBus.getDefault().register(this);
        setTitleText("开通VIP");
        this.gv_product.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                throw null;
            }
        });
        this.img_chooseAli.setSelected(true);
    }

    @OnClick({R.id.rl_aliPay, R.id.rl_wxPay, R.id.tv_pay})
    public void clickPay(View v) {
        switch (v.getId()) {
            case R.id.rl_aliPay:
                this.payType = 0;
                // Both images are recomputed from payType on each row click, so exactly one of
                // them shows as selected.
                this.img_chooseAli.setSelected(this.payType == 0);
                this.img_chooseWx.setSelected(this.payType == 1);
                return;
            case R.id.rl_wxPay:
                this.payType = 1;
                this.img_chooseAli.setSelected(this.payType == 0);
                this.img_chooseWx.setSelected(this.payType == 1);
                return;
            case R.id.tv_pay:
                ArrayList<PackageBean.ConfigBean.PriceBean> arrayList = this.priceList;
                // A null or empty priceList stops the purchase with a toast before payType is
                // looked at.
                if (arrayList == null || arrayList.size() == 0) {
                    AppUtils2.showToast(this, "还未选择购买产品");
                    return;
                }
                int i = this.payType;
                if (i == -1) {
                    AppUtils2.showToast(this, "请选择支付方式");
                    return;
                } else if (i == 0) {
                    throw null;
                } else if (i == 1) {
                    throw null;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    public PayActivity() {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    PayResult alipayResult = new PayResult((Map) msg.obj);
                    alipayResult.getResult();
                    if (TextUtils.equals(alipayResult.getResultStatus(), "9000")) {
                        PayActivity.this.handlePaySuccessful(null);
                    } else {
                        AppUtils2.showToast(PayActivity.this, "支付失败");
                    }
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_PayResult wanNengPayResult) {
        // Only code 0 counts as success; every other value, including an unknown one, shows the
        // failure toast.
        if (wanNengPayResult.code == 0) {
            handlePaySuccessful(null);
            return;
        }
        AppUtils2.showToast(this, "支付失败");
    }

    private void handlePaySuccessful(String orderNo) {
        TextUtils.isEmpty(orderNo);
    }
}
