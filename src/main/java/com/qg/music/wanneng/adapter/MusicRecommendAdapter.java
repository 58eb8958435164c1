package com.qg.music.wanneng.adapter;

import android.widget.ImageView;

import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.MusicBean;

import java.util.List;

import app.util.AppPrefs;
import app.util.AppUtils2;

public class MusicRecommendAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {
    public MusicRecommendAdapter(List<MusicBean> data) {
        super(2131493239, data);
    }

    /**
     * Shows only the title, the formatted play count and the cover, with no selected-row state as
     * in MusicListAdapter.
     */
    @Override
    public void convert(BaseViewHolder helper, MusicBean item) {
        helper.setText(2131298967, item.getMuTitle());
        helper.setText(2131297709, AppPrefs.formatPlayCount(item.getListenCount()));
        AppUtils2.loadImage(mContext, 11, item.getMuImg(), (ImageView) helper.getView(2131296550));
    }
}
