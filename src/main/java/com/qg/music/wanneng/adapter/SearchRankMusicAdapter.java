package com.qg.music.wanneng.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.MusicBean;

import java.util.List;

public class SearchRankMusicAdapter extends BaseQuickAdapter {
    public SearchRankMusicAdapter(List<MusicBean> data) {
        super(2131493240, data);
    }

    @Override
    public void c(BaseViewHolder helper, Object object) {
        helper.d(2131297583, ((MusicBean) object).getMuTitle());
        // 前三名显示名次图标，其余显示序号
        helper.e(2131296580, helper.getLayoutPosition() < 3);
        helper.e(2131297733, helper.getLayoutPosition() >= 3);
        helper.d(2131297733, (helper.getLayoutPosition() + 1) + "");
        // Positions 0–2 get their own text color and rank image. The default branch resets the
        // color so recycled rows drop a top-three color.
        switch (helper.getLayoutPosition()) {
            case 0:
                ((TextView) helper.b(2131297583)).setTextColor(Color.parseColor("#FFC261"));
                helper.c(2131296580, 2131231396);
                break;
            case 1:
                ((TextView) helper.b(2131297583)).setTextColor(Color.parseColor("#9F9EA1"));
                helper.c(2131296580, 2131231397);
                break;
            case 2:
                ((TextView) helper.b(2131297583)).setTextColor(Color.parseColor("#E8A651"));
                helper.c(2131296580, 2131231398);
                break;
            default:
                ((TextView) helper.b(2131297583)).setTextColor(Color.parseColor("#000000"));
                break;
        }
    }
}
