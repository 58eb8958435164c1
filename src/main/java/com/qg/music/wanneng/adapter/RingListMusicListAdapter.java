package com.qg.music.wanneng.adapter;

import android.view.View;
import android.widget.ImageView;

import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.MusicBean;

import java.util.List;

import app.util.AppPrefs;
import app.util.AppUtils2;

public class RingListMusicListAdapter extends BaseQuickAdapter {
    /**
     * Read only at bind time, so rows already bound keep their checkbox state until they are
     * rebound.
     */
    public boolean showCheckbox = false;

    public RingListMusicListAdapter(List<MusicBean> data) {
        super(2131493230, data);
    }

    @Override
    public void c(BaseViewHolder helper, Object object) {
        MusicBean item = (MusicBean) object;
        helper.d(2131298967, item.getMuTitle());
        helper.d(2131297644, AppPrefs.formatDuration(item.getDuration()));
        helper.d(2131297709, AppPrefs.formatPlayCount(item.getListenCount()));
        helper.d(2131298958, AppPrefs.formatDuration(item.getDuration()));
        // The rank is one-based, so layout position 0 shows "1".
        helper.d(2131297733, (helper.getLayoutPosition() + 1) + "");
        helper.a(2131296572);
        helper.b(2131296551).setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        helper.a(2131296551);
        AppUtils2.loadImage(n, 11, item.getMuImg(), (ImageView) helper.b(2131296550));
    }
}
