package com.qg.music.wanneng.adapter;

import android.view.View;
import android.widget.ImageView;

import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.MusicBean;

import app.util.AppPrefs;
import app.util.AppUtils2;

public class PopMusicListAdapter extends BaseQuickAdapter {
    protected PopMusicListAdapter() {
        super(0, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object object) {
        MusicBean item = (MusicBean) object;
        helper.setText(2131298967, item.getMuTitle());
        helper.setText(2131297644, item.getSigner() + "  " + "|" + "  " + AppPrefs.formatDuration(item.getDuration()));
        // The shown rank is one-based, so layout position 0 shows "1".
        helper.setText(2131297733, helper.getLayoutPosition() + 1 + "");
        helper.setText(2131297709, AppPrefs.formatPlayCount(item.getListenCount()));
        ImageView iconView = (ImageView) helper.getView(2131296572);
        // Only the first row shows the animated play icon from assets. Other rows hide it so that
        // recycled views do not keep it.
        if (helper.getLayoutPosition() == 0) {
            iconView.setVisibility(View.VISIBLE);
            AppUtils2.loadGif(mContext, "file:///android_asset/ring_play.gif", iconView);
        } else {
            iconView.setVisibility(View.GONE);
        }
        AppUtils2.loadImage(mContext, 11, item.getMuImg(), (ImageView) helper.getView(2131296550));
    }
}
