/*
 * Binds songs as a ranked list. Each row shows the title, the singer with the duration, a 1-based
 * rank and the play count, and only the first row shows an animated GIF icon from the app's
 * assets.
 */
package com.qg.music.wanneng.adapter;

import android.view.View;
import android.widget.ImageView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.MusicBean;

import app.util.AppPrefs;
import app.util.AppUtils2;

public class PopMusicListAdapter extends BaseQuickAdapter {
    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected PopMusicListAdapter() {
        super(0, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object object) {
        MusicBean item = (MusicBean) object;
        helper.setText(R.id.tv_title, item.getMuTitle());
        helper.setText(R.id.tv_author, item.getSigner() + "  " + "|" + "  " + AppPrefs.formatDuration(item.getDuration()));
        // Java evaluates left to right, so the int sum is taken before the string conversion and
        // row 0 shows "1".
        helper.setText(R.id.tv_rank, helper.getLayoutPosition() + 1 + "");
        helper.setText(R.id.tv_number, AppPrefs.formatPlayCount(item.getListenCount()));
        ImageView iconView = helper.getView(R.id.img_menu);
        // The else branch hides the icon again because a recycled row may earlier have been row 0.
        if (helper.getLayoutPosition() == 0) {
            iconView.setVisibility(View.VISIBLE);
            AppUtils2.loadGif(mContext, "file:///android_asset/ring_play.gif", iconView);
        } else {
            iconView.setVisibility(View.GONE);
        }
        AppUtils2.loadImage(mContext, 11, item.getMuImg(), (ImageView) helper.getView(R.id.img_cover));
    }
}
