/*
 * Binds MemberBean rows as cards, each a third of the usable width wide. Each card shows the
 * member name and the pay and original prices, each scaled by 100 through AppUtils2.divide. A
 * savings badge and a tag appear only for member type "4". The row at selectedPosition gets the
 * selected state on its title, original price and container, so their state-based styles can
 * change.
 */
package com.qg.music.wanneng.adapter;

import android.graphics.Paint;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils2;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.svkj.lib_trackz.bean.MemberBean;

import util.ScreenUtils;

import java.util.List;

public class VipPackageAdapterNew extends BaseQuickAdapter {
    public int selectedPosition = 0;
    /**
     * Recomputed on every bind from the current screen width, so it holds the last value used.
     */
    public float itemWidth = 0;

    public VipPackageAdapterNew(List<MemberBean> data) {
        super(R.layout.item_vip_package_new, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        MemberBean item = (MemberBean) o;
        //将15dp换算成px
        itemWidth = (ScreenUtils.getScreenWidth(mContext) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, mContext.getResources().getDisplayMetrics())) / 3;
        RelativeLayout rl_item_content = helper.getView(R.id.rl_item_content);
        ViewGroup.LayoutParams p = rl_item_content.getLayoutParams();
        p.width= (int) itemWidth;
        rl_item_content.setLayoutParams(p);

        helper.setText(R.id.tv_open_vip_name, item.memberName);
        helper.setText(R.id.tv_pay_price, "￥"+AppUtils2.divide(item.todayPrice,100.0));
        helper.setText(R.id.tv_original_price, "￥"+AppUtils2.divide(item.originalPrice,100.0));
        ((TextView) helper.getView(R.id.tv_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // memberType must be non-null, since equals is called on it.
        helper.setVisible(R.id.tv_vip_tag, item.memberType.equals("4"));
        helper.setVisible(R.id.tv_discount, item.memberType.equals("4"));
        // The savings text is set for every row, even when hidden, from the original price minus
        // today's price.
        helper.setText(R.id.tv_discount,"立省￥"+AppUtils2.divide(item.originalPrice-item.todayPrice,100.0)+"元");
        TextView tv_member_price = helper.getView(R.id.tv_pay_price);
        TextView tv_title = helper.getView(R.id.tv_open_vip_name);
        TextView tv_original_price = helper.getView(R.id.tv_original_price);
        TextView tv_location = helper.getView(R.id.tv_vip_tag);
        RelativeLayout rl_item = helper.getView(R.id.ll_vip_item);

        tv_original_price.setSelected(selectedPosition == helper.getLayoutPosition());
        tv_title.setSelected(selectedPosition == helper.getLayoutPosition());
        rl_item.setSelected(selectedPosition == helper.getLayoutPosition());

    }
}
