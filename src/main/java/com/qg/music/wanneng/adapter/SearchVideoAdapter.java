/*
 * Binds MediaDetailsInfo rows in a grid. Rows with layout type 0 are resized to a third of the
 * usable width and show a cover image. Any other layout type turns the row into an ad slot, which
 * DrawAdLoader fills using the row's ad id. The type field picks which image URL is loaded as the
 * cover.
 */
package com.qg.music.wanneng.adapter;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.ads.DrawAdLoader;
import app.util.AppUtils2;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.MediaDetailsInfo;

import util.ScreenUtils;

import java.util.List;

public class SearchVideoAdapter extends BaseQuickAdapter {

    public DrawAdLoader adLoader;

    public int type = 0;

    public SearchVideoAdapter(List<MediaDetailsInfo> data, int type) {
        super(R.layout.item_wallpaper, data);
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        MediaDetailsInfo item = (MediaDetailsInfo) o;
        RelativeLayout rl_video = helper.getView(R.id.item_content);
        if (item.getLayoutType() == 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_video.getLayoutParams();
            // Usable width is the screen width minus 48dp. For example, 1080px at density 3 gives
            // 1080 - 144 = 936, so the cell is 312 wide and 312 * 191 / 116 = 513 tall after
            // integer division.
            int allWidth = ScreenUtils.getScreenWidth((Activity) mContext) - ScreenUtils.dp2px(mContext, 48);
            params.width = allWidth / 3;
            params.height = allWidth / 3 * 191 / 116;
            rl_video.setLayoutParams(params);
            System.out.println("重新绘制宽高：" + params.width + "\t" + params.height);

            helper.setVisible(R.id.frameLayout, false);
            helper.setVisible(R.id.img_showVideo, type == 0);

            // Type 0 loads the visit URL as the cover, and any other type loads the image URL.
            AppUtils2.loadImage(mContext, 11, type == 0 ? item.getVisitUrl() : item.getImgUrl(), (ImageView) helper.getView(R.id.img_cover));
            helper.setVisible(R.id.img_showVideo, false);
        } else {
            // 广告条目
            helper.setVisible(R.id.frameLayout, true);
            adLoader = new DrawAdLoader(mContext);
            adLoader.loadDrawAd((FrameLayout) helper.getView(R.id.frameLayout), item.getmAdId());
        }
    }
}
