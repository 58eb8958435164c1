package com.qg.music.wanneng.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.RingListDetails;

import java.util.List;

import app.util.AppUtils2;

public class MineRingListAdapter extends BaseQuickAdapter<RingListDetails, BaseViewHolder> {
    public MineRingListAdapter(List<RingListDetails> data) {
        super(2131493234, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RingListDetails item) {
        helper.setText(2131298967, item.getRingtoneName());
        // getMusicBeanList() must not be null because its size is shown; a list of 3 songs reads
        // "3首".
        helper.setText(2131297661, item.getMusicBeanList().size() + "首");
        // TextUtils.isEmpty covers both null and "" URLs, and both fall back to a fixed image.
        if (TextUtils.isEmpty(item.getPhotoUrl())) {
            ((ImageView) helper.getView(2131296550)).setImageResource(2131231368);
        } else {
            AppUtils2.loadImage(mContext, 11, item.getPhotoUrl(), (ImageView) helper.getView(2131296550));
        }
    }
}
