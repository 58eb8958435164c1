/*
 * Binds local image items into a three-column grid, resizing each cell to a 2:3 shape before
 * loading the item's image URL into the thumbnail.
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

import app.util.AppUtils2;

public class LocalImageListAdapter extends BaseQuickAdapter {

    public LocalImageListAdapter(List<MediaDetailsInfo> data) {
        super(R.layout.item_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        MediaDetailsInfo form = (MediaDetailsInfo) item;
        RelativeLayout item_content = helper.getView(R.id.item_content);
        //set wh
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item_content.getLayoutParams();
        // Screen width minus two 8dp gaps, divided by three: for 1080 px with dp2px giving 24,
        // (1080 - 48) / 3 = 344 px wide and 344 * 3 / 2 = 516 px tall.
        layoutParams.width = (ScreenUtils.getScreenWidth((Activity) mContext) - ScreenUtils.dp2px(mContext, 8) * 2) / 3;
        layoutParams.height = layoutParams.width * 3 / 2;
        item_content.setLayoutParams(layoutParams);
        //重新绘制宽高
        System.out.println("重新绘制宽高：" + layoutParams.width + "\t" + layoutParams.height);
        AppUtils2.loadImage(mContext, 5, form.getImgUrl(), helper.getView(R.id.item_thumbnail));
    }
}
