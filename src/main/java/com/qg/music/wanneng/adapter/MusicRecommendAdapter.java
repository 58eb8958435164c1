/*
 * Binds recommended songs to cells that show the title, the formatted play count and the cover
 * image, with no click wiring of its own.
 */
package com.qg.music.wanneng.adapter;

import android.widget.ImageView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.MusicBean;

import java.util.List;

import app.util.AppPrefs;
import app.util.AppUtils2;

public class MusicRecommendAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {
    /**
     * Cells are bound from the given list through the base adapter, one cell per element.
     */
    public MusicRecommendAdapter(List<MusicBean> data) {
        super(R.layout.item_music_recommend, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MusicBean item) {
        helper.setText(R.id.tv_title, item.getMuTitle());
        helper.setText(R.id.tv_number, AppPrefs.formatPlayCount(item.getListenCount()));
        AppUtils2.loadImage(mContext, 11, item.getMuImg(), (ImageView) helper.getView(R.id.img_cover));
    }
}
