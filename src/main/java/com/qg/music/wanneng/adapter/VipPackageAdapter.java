/*
 * Binds VipPackageInfo rows as a row of three equal cards showing the title, today's price and a
 * struck-through original price. A discount badge appears when memRight is neither 0 nor 1, and it
 * reads either a time-limited discount or a lifetime label depending on isTimeLimited. Background,
 * badge icon and text colors cycle through three styles by row position. The row whose position
 * equals selectedPosition shows a check mark.
 */
package com.qg.music.wanneng.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.VipPackageInfo;

import util.ScreenUtils;

import java.math.BigDecimal;
import java.util.List;

public class VipPackageAdapter extends BaseQuickAdapter {


    /**
     * Compared with each row's layout position during binding, so a change shows only after the
     * rows are rebound.
     */
    public int selectedPosition = 0;

    /**
     * 是否限时
     */
    public boolean isTimeLimited = true;
    /**
     * 标题文字颜色
     */
    public int[] titleColors = {R.color.vip_package_title_1, R.color.vip_package_title_2, R.color.vip_package_title_3};
    /**
     * 现价文字颜色
     */
    public int[] priceColors = {R.color.vip_package_price_1, R.color.vip_package_price_2, R.color.vip_package_price_3};
    /**
     * 原价文字颜色
     */
    public int[] originalPriceColors = {R.color.vip_package_original_price_1, R.color.vip_package_original_price_2, R.color.vip_package_original_price_3};
    /**
     * 背景
     */
    public int[] backgrounds = {R.drawable.shape_vip_package_bg_1, R.drawable.shape_vip_package_bg_2, R.drawable.shape_vip_package_bg_3};
    /**
     * 标签图标
     */
    public int[] badgeIcons = {R.drawable.ic_vip_package_image_bg_1, R.drawable.ic_vip_package_image_bg_2, R.drawable.ic_vip_package_image_bg_3};

    public VipPackageAdapter(List<VipPackageInfo> data) {
        super(R.layout.item_vip_package, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        VipPackageInfo item = (VipPackageInfo) o;
        helper.setText(R.id.tv_title, item.getMemDesc());
        helper.setText(R.id.tv_price, item.getTodayPrice() + "");
        helper.setText(R.id.tv_originalPrice, "原价￥" + item.getOriginalPrice());
        ((TextView) helper.getView(R.id.tv_originalPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        RelativeLayout rl_item = helper.getView(R.id.item_content);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_item.getLayoutParams();
        // Card width is the screen width less 45dp, split by three. For example, 1080px at density
        // 3 gives (1080 - 135) / 3 = 315 wide and 315 * 6 / 5 = 378 tall.
        int itemWidth = (ScreenUtils.getScreenWidth((Activity) mContext) - ScreenUtils.dp2px(mContext, 45)) / 3;
        params.width = itemWidth;
        params.height = itemWidth * 6 / 5;
        rl_item.setLayoutParams(params);

        helper.setVisible(R.id.tv_discount, (!(item.getMemRight() == 0)) && !(item.getMemRight() == 1));

        if (!(item.getMemRight() == 0) && !(item.getMemRight() == 1)) {

            if (isTimeLimited) {
                // Building BigDecimal values from the decimal strings avoids the binary rounding
                // leftovers that a plain double product can show. For example, memRight 0.8 gives
                // 8.0, and the badge reads 限时8.0折.
                double off = new BigDecimal(Double.toString(item.getMemRight()))
                        .multiply(new BigDecimal(Double.toString(10.0))).doubleValue();
                helper.setText(R.id.tv_discount, "限时" + off + "折");
                helper.setText(R.id.tv_price, item.getTodayPrice() + "");
            } else {
                helper.setText(R.id.tv_discount, "终生会员");
                // Without the time limit, the price text is replaced by the original price,
                // overriding the today price set above.
                helper.setText(R.id.tv_price, item.getOriginalPrice() + "");
            }
        }

        // Every style array has three entries, so position % 3 keeps the index in range. For
        // example, position 4 uses the second style.
        helper.getView(R.id.viewBg).setBackgroundResource(backgrounds[helper.getLayoutPosition() % 3]);
        helper.setVisible(R.id.check_selected, selectedPosition == helper.getLayoutPosition());
        helper.setImageResource(R.id.img_bg, badgeIcons[helper.getLayoutPosition() % 3]);

        ((TextView) helper.getView(R.id.tv_title)).setTextColor(mContext.getResources().getColor(titleColors[helper.getLayoutPosition() % 3]));
        ((TextView) helper.getView(R.id.tv_price)).setTextColor(mContext.getResources().getColor(priceColors[helper.getLayoutPosition() % 3]));
        ((TextView) helper.getView(R.id.tv_originalPrice)).setTextColor(mContext.getResources().getColor(originalPriceColors[helper.getLayoutPosition() % 3]));
        ((TextView) helper.getView(R.id.tv_unit)).setTextColor(mContext.getResources().getColor(priceColors[helper.getLayoutPosition() % 3]));
    }
}
