/*
 * Sizes home grid cells so that three fit per row at a 2:3 width-to-height shape; binding does
 * nothing beyond this resizing.
 */
package com.qg.music.wanneng.adapter;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.MediaDetailsInfo;

import util.ScreenUtils;

import java.util.List;

public
class HomeListAdapter extends BaseQuickAdapter {
    public HomeListAdapter(List<MediaDetailsInfo> data) {
        super(R.layout.item_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        MediaDetailsInfo form = (MediaDetailsInfo) item;
        relayoutItem(helper);
    }

    public  void relayoutItem(BaseViewHolder helper) {
        //set wh
        RelativeLayout item_content=helper.getView(R.id.item_content);
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) item_content.getLayoutParams();
        // Screen width minus four 10dp gaps, split three ways: for 1080 px with dp2px giving 30,
        // (1080 - 120) / 3 = 320 px wide and 320 * 3 / 2 = 480 px tall, and integer division drops
        // any remainder.
        layoutParams.width=(ScreenUtils.getScreenWidth((Activity) mContext)-ScreenUtils.dp2px(mContext,10)*4)/3;
        layoutParams.height=layoutParams.width*3/2;
        item_content.setLayoutParams(layoutParams);
        //重新绘制宽高
        System.out.println("重新绘制宽高："+layoutParams.width+"\t"+layoutParams.height);
    }
}
