/*
 * Fills the "mine" page menu from a fixed list of six labels, showing each row's label and an icon
 * picked by the row's position.
 */
package com.qg.music.wanneng.adapter;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

public class MineMenuAdapter extends BaseQuickAdapter {

    /**
     * Static, so every instance shares it; the order of the labels decides which icon each label
     * gets.
     */
    public static ArrayList<String> menuItems = new ArrayList<>(Arrays.asList("我的收藏", "权限修复", "用户协议", "意见建议", "联系我们", "关于我们"));

    public MineMenuAdapter() {
        super(R.layout.item_mine_menu, menuItems);
    }

    /**
     * getIdentifier returns 0 when no drawable with that name exists, so a seventh label needs a
     * matching icon_mine_fun_6.
     */
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.te_hint, (String) item);
        // 图标按位置取 drawable 资源 icon_mine_fun_<位置>
        helper.setImageResource(R.id.icon_menu, mContext.getResources().getIdentifier("icon_mine_fun_" + helper.getLayoutPosition(), "drawable", mContext.getPackageName()));
    }
}
