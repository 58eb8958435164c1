/*
 * Item click handler for the VIP package list. It marks the tapped position as selected on the
 * activity's adapter and redraws all rows; because only one index is stored, only the last tap
 * stays selected.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.BecomeVipActivity;
import com.qg.music.wanneng.adapter.VipPackageAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;

//VipPackageAdapter的点击事件回调
public class VipPackageClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final BecomeVipActivity activity;

    public VipPackageClickListener(BecomeVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VipPackageAdapter vipAdapter = activity.adapter;
        vipAdapter.selectedPosition = position;
        vipAdapter.notifyDataSetChanged();
    }
}
