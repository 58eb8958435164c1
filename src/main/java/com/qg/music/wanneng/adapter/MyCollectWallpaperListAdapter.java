/*
 * Lays out collected wallpapers as a two-column grid. Each cell's size is computed from the screen
 * width, then a video badge and the thumbnail are set according to displayMode.
 */
package com.qg.music.wanneng.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.MediaDetailsInfo;

import util.ScreenUtils;

import java.util.List;

import app.util.AppUtils2;

public class MyCollectWallpaperListAdapter extends BaseQuickAdapter {

    /** 壁纸展示类型：0 显示视频按钮并加载视频地址，其他加载图片地址 */
    public int displayMode = 0;

    public MyCollectWallpaperListAdapter(List<MediaDetailsInfo> data, int displayMode) {
        super(R.layout.item_wallpaper, data);
        this.displayMode = displayMode;
    }

    @Override
    public void convert(BaseViewHolder helper, Object object) {
        MediaDetailsInfo item = (MediaDetailsInfo) object;
        RelativeLayout relativeLayout = helper.getView(R.id.item_content);
        //按屏幕宽度分两列计算宽度，高宽比为 261:174
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        // mContext must be an Activity. Example: a 1080 px screen at density 3 gives 27dp = 81 px,
        // so (1080 - 81) / 2 = 499 px wide, and the height is 499 * 261 / 174 = 748 after integer
        // division.
        int defaultWidth = (ScreenUtils.getScreenWidth((Activity) mContext) - ScreenUtils.dp2px(mContext, 27.0F)) / 2;
        layoutParams.width = defaultWidth;
        layoutParams.height = layoutParams.width * 261 / 174;
        relativeLayout.setLayoutParams(layoutParams);
        System.out.println("重新绘制宽高：" + layoutParams.width + "\t" + layoutParams.height);

        //根据壁纸展示类型来加载视频URL还是图片URL
        helper.setVisible(R.id.img_showVideo, displayMode == 0);
        ImageView imgIcon = helper.getView(R.id.img_cover);
        // In mode 0 the loader is given the visit URL instead of the image URL.
        AppUtils2.loadImage(mContext, 16, (displayMode == 0 ? item.getVisitUrl() : item.getImgUrl()), imgIcon);
    }
}
