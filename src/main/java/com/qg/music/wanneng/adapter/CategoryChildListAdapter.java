/*
 * Binds wallpaper grid rows from MediaDetailsInfo items: layout type 0 is a normal thumbnail, and
 * any other value is a full-width draw ad. Ad rows save the row's original size in a view tag
 * before widening it, and normal rows restore that size, so a recycled row switches back to grid
 * size.
 */
package com.qg.music.wanneng.adapter;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.MediaDetailsInfo;

import util.ScreenUtils;

import java.util.List;

import app.ads.DrawAdLoader;
import app.util.AppUtils2;

public
class CategoryChildListAdapter extends BaseQuickAdapter {
    //    type =0是动图 1静图
    public int type=0;
    public CategoryChildListAdapter(List<MediaDetailsInfo> data, int type) {
        super(R.layout.item_wallpaper, data);
        this.type=type;
    }

    @Override
    public void setNewData(List data) {
        super.setNewData(data);
    }

    /**
     * Holds only the loader from the most recent ad bind; each ad row creates a new one.
     */
    public DrawAdLoader adView;
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        MediaDetailsInfo form = (MediaDetailsInfo) item;
        RelativeLayout item_content = helper.getView(R.id.item_content);
        if(form.getLayoutType()==0) {
            // Only the ad branch sets this tag, so it is null for a row that has never shown an
            // ad, and the layout is then left as inflated.
            int[] size = (int[]) item_content.getTag(R.id.item_content);
            if (size != null) {
                LinearLayout.LayoutParams normalParams = (LinearLayout.LayoutParams) item_content.getLayoutParams();
                normalParams.width = size[0];
                normalParams.height = size[1];
                item_content.setLayoutParams(normalParams);
            }
            helper.setViewGone(R.id.ad_view,false);
            helper.setViewGone(R.id.static_label,type == 0?true:false);
            // Type 0 loads the visit URL and any other type loads the image URL.
            AppUtils2.loadImage(mContext, 16, (type == 0 ? form.getVisitUrl() : form.getImgUrl()), helper.getView(R.id.item_thumbnail));
            helper.setViewGone(R.id.static_label,false);
        }else {
            //set wh
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item_content.getLayoutParams();
            // Saved only once, so repeated ad binds keep the first, pre-ad size rather than the
            // widened one.
            if (item_content.getTag(R.id.item_content) == null) {
                item_content.setTag(R.id.item_content, new int[]{layoutParams.width, layoutParams.height});
            }
            // Width is screen width minus 20dp; for example, 1080 px with dp2px giving 60 yields
            // 1020 px, and the height follows the ad content.
            layoutParams.width = ScreenUtils.getScreenWidth((Activity) mContext) - ScreenUtils.dp2px(mContext, 20);
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            item_content.setLayoutParams(layoutParams);
            helper.setViewGone(R.id.ad_view,true);
            adView = new DrawAdLoader(mContext);
            adView.loadDrawAd((FrameLayout) helper.getView(R.id.ad_view), form.getmAdId());
        }
    }
}
