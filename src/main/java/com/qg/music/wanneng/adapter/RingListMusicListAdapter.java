package com.qg.music.wanneng.adapter;

import android.view.View;
import android.widget.ImageView;

import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.MusicBean;

import java.util.List;

import app.util.AppPrefs;
import app.util.AppUtils2;

public class RingListMusicListAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {
    /**
     * Read only at bind time, so rows already bound keep their checkbox state until they are
     * rebound.
     */
    public boolean showCheckbox = false;

    public RingListMusicListAdapter(List<MusicBean> data) {
        super(2131493230, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MusicBean item) {
        helper.setText(2131298967, item.getMuTitle());
        helper.setText(2131297644, AppPrefs.formatDuration(item.getDuration()));
        helper.setText(2131297709, AppPrefs.formatPlayCount(item.getListenCount()));
        helper.setText(2131298958, AppPrefs.formatDuration(item.getDuration()));
        // The rank is one-based, so layout position 0 shows "1".
        helper.setText(2131297733, (helper.getLayoutPosition() + 1) + "");
        helper.addOnClickListener(2131296572);
        helper.getView(2131296551).setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(2131296551);
        AppUtils2.loadImage(mContext, 11, item.getMuImg(), (ImageView) helper.getView(2131296550));
    }
}
