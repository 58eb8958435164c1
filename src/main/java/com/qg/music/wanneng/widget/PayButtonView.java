/*
 * Payment-method button that binds its four children after inflation. Selecting it passes the
 * selected state on to the icon, label and container and shows the check mark, while setType picks
 * the WeChat or Alipay icon and label.
 */
package com.qg.music.wanneng.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qg.music.wanneng.R;

public class PayButtonView extends RelativeLayout {
    public ImageView iconView, checkView;
    public TextView labelView;
    public RelativeLayout containerView;

    public PayButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every setter below relies on these fields, so none of them may run before inflation has
     * finished.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        iconView = findViewById(R.id.payment_icon);
        labelView = findViewById(R.id.payment_name);
        checkView = findViewById(R.id.payment_check);
        containerView = findViewById(R.id.payment_pay);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        iconView.setSelected(selected);
        labelView.setSelected(selected);
        containerView.setSelected(selected);
        // The check mark is GONE rather than INVISIBLE, so when the button is deselected its space
        // is removed from the layout.
        checkView.setVisibility(selected ? VISIBLE : GONE);
    }

    public void setType(int type) {
        // Type 0 selects WeChat; any other value falls through to Alipay for both the icon and the
        // label.
        iconView.setImageResource(type == 0 ? R.drawable.icon_shared_wechat : R.drawable.icon_shared_alipay);
        labelView.setText(type == 0 ? "微信" : "支付宝");
    }
}
