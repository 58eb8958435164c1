package com.qg.music.wanneng.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.MusicBean;

import java.util.List;

public class SearchRankMusicAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {
    public SearchRankMusicAdapter(List<MusicBean> data) {
        super(2131493240, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MusicBean item) {
        helper.setText(2131297583, item.getMuTitle());
        // 前三名显示名次图标，其余显示序号
        helper.setVisible(2131296580, helper.getLayoutPosition() < 3);
        helper.setVisible(2131297733, helper.getLayoutPosition() >= 3);
        helper.setText(2131297733, (helper.getLayoutPosition() + 1) + "");
        // Positions 0–2 get their own text color and rank image. The default branch resets the
        // color so recycled rows drop a top-three color.
        switch (helper.getLayoutPosition()) {
            case 0:
                ((TextView) helper.getView(2131297583)).setTextColor(Color.parseColor("#FFC261"));
                helper.setImageResource(2131296580, 2131231396);
                break;
            case 1:
                ((TextView) helper.getView(2131297583)).setTextColor(Color.parseColor("#9F9EA1"));
                helper.setImageResource(2131296580, 2131231397);
                break;
            case 2:
                ((TextView) helper.getView(2131297583)).setTextColor(Color.parseColor("#E8A651"));
                helper.setImageResource(2131296580, 2131231398);
                break;
            default:
                ((TextView) helper.getView(2131297583)).setTextColor(Color.parseColor("#000000"));
                break;
        }
    }
}
