package com.qg.music.wanneng.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.VipPackageInfo;

import util.ScreenUtils;

import java.math.BigDecimal;
import java.util.List;

public class VipPackageAdapter extends BaseQuickAdapter {


    public int selectedPosition = 0;

    /**
     * 是否限时
     */
    public boolean isTimeLimited = true;
    /**
     * 标题文字颜色
     */
    public int[] titleColors = {2131099903, 2131099904, 2131099905};
    /**
     * 现价文字颜色
     */
    public int[] priceColors = {2131099900, 2131099901, 2131099902};
    /**
     * 原价文字颜色
     */
    public int[] originalPriceColors = {2131099897, 2131099898, 2131099899};
    /**
     * 背景
     */
    public int[] backgrounds = {2131232085, 2131232086, 2131232087};
    /**
     * 标签图标
     */
    public int[] badgeIcons = {2131231435, 2131231436, 2131231437};

    public VipPackageAdapter(List<VipPackageInfo> data) {
        super(2131493242, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        VipPackageInfo item = (VipPackageInfo) o;
        helper.setText(2131298967, item.getMemDesc());
        helper.setText(2131297728, item.getTodayPrice() + "");
        helper.setText(2131297711, "原价￥" + item.getOriginalPrice());
        ((TextView) helper.getView(2131297711)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        RelativeLayout rl_item = (RelativeLayout) helper.getView(2131297424);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_item.getLayoutParams();
        // Three cards share the screen width minus 45dp, and the height is 6/5 of the width. For
        // example, 1080px at density 3 gives (1080-135)/3 = 315 wide and 378 high.
        int itemWidth = (ScreenUtils.getScreenWidth((Activity) mContext) - ScreenUtils.dp2px(mContext, 45)) / 3;
        params.width = itemWidth;
        params.height = itemWidth * 6 / 5;
        rl_item.setLayoutParams(params);

        // The label shows only when memRight is neither 0 nor 1. In those two cases the texts set
        // above stay as they are.
        helper.setVisible(2131297670, (!(item.getMemRight() == 0)) && !(item.getMemRight() == 1));

        if (!(item.getMemRight() == 0) && !(item.getMemRight() == 1)) {

            if (isTimeLimited) {
                // memRight times 10 gives the discount figure, so 0.85 shows as "限时8.5折". Both
                // values go through Double.toString into BigDecimal, so the product is decimal
                // rather than binary double arithmetic.
                double off = new BigDecimal(Double.toString(item.getMemRight()))
                        .multiply(new BigDecimal(Double.toString(10.0))).doubleValue();
                helper.setText(2131297670, "限时" + off + "折");
                helper.setText(2131297728, item.getTodayPrice() + "");
            } else {
                // Without the time limit, the label is fixed and the original price replaces
                // today's price.
                helper.setText(2131297670, "终生会员");
                helper.setText(2131297728, item.getOriginalPrice() + "");
            }
        }

        // Styles cycle by layout position modulo 3, so the fourth row looks like the first. Each
        // style array must keep at least three entries.
        helper.getView(2131299021).setBackgroundResource(backgrounds[helper.getLayoutPosition() % 3]);
        // Only the row whose layout position equals selectedPosition shows this view. After
        // changing selectedPosition, rows must be rebound.
        helper.setVisible(2131296414, selectedPosition == helper.getLayoutPosition());
        helper.setImageResource(2131296531, badgeIcons[helper.getLayoutPosition() % 3]);

        ((TextView) helper.getView(2131298967)).setTextColor(mContext.getResources().getColor(titleColors[helper.getLayoutPosition() % 3]));
        ((TextView) helper.getView(2131297728)).setTextColor(mContext.getResources().getColor(priceColors[helper.getLayoutPosition() % 3]));
        ((TextView) helper.getView(2131297711)).setTextColor(mContext.getResources().getColor(originalPriceColors[helper.getLayoutPosition() % 3]));
        ((TextView) helper.getView(2131298970)).setTextColor(mContext.getResources().getColor(priceColors[helper.getLayoutPosition() % 3]));
    }
}
