/*
 * Binds each ring list to a row showing its name, how many songs it holds and a cover image, with
 * a bundled default cover when the list has no photo URL.
 */
package com.qg.music.wanneng.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.RingListDetails;

import java.util.List;

import app.util.AppUtils2;

public class MineRingListAdapter extends BaseQuickAdapter<RingListDetails, BaseViewHolder> {
    public MineRingListAdapter(List<RingListDetails> data) {
        super(R.layout.item_mine_ring_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RingListDetails item) {
        helper.setText(R.id.tv_title, item.getRingtoneName());
        // The count is the size of the song list, so 12 songs show "12首"; the list must not be
        // null.
        helper.setText(R.id.tv_count, item.getMusicBeanList().size() + "首");
        // TextUtils.isEmpty treats both null and "" as empty, so either case uses the local
        // drawable and skips the network load.
        if (TextUtils.isEmpty(item.getPhotoUrl())) {
            ((ImageView) helper.getView(R.id.img_cover)).setImageResource(R.drawable.ic_ring_list_cover);
        } else {
            AppUtils2.loadImage(mContext, 11, item.getPhotoUrl(), (ImageView) helper.getView(R.id.img_cover));
        }
    }
}
