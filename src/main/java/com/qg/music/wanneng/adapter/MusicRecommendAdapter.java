package com.qg.music.wanneng.adapter;

import android.widget.ImageView;

import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.MusicBean;

import java.util.List;

import app.util.AppPrefs;
import app.util.AppUtils2;

public class MusicRecommendAdapter extends BaseQuickAdapter {
    public MusicRecommendAdapter(List<MusicBean> data) {
        super(2131493239, data);
    }

    /**
     * Shows only the title, the formatted play count and the cover, with no selected-row state as
     * in MusicListAdapter.
     */
    @Override
    public void c(BaseViewHolder helper, Object object) {
        MusicBean item = (MusicBean) object;
        helper.d(2131298967, item.getMuTitle());
        helper.d(2131297709, AppPrefs.formatPlayCount(item.getListenCount()));
        AppUtils2.loadImage(n, 11, item.getMuImg(), (ImageView) helper.b(2131296550));
    }
}
