/*
 * Item click handler for the newer VIP package list. It logs the tapped position and makes it the
 * adapter's single selected package.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import com.qg.music.wanneng.activity.BecomeVipActivityNew;
import com.qg.music.wanneng.adapter.VipPackageAdapterNew;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;

//VipPackageAdapterNew的点击事件回调
public class VipNewItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final BecomeVipActivityNew activity;

    public VipNewItemClickListener(BecomeVipActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Log.d("BecomeVipActivityNew", "onItemClick: +" + position);
        VipPackageAdapterNew vipAdapter = activity.vipAdapter;
        vipAdapter.selectedPosition = position;
        // A full notifyDataSetChanged is used so that both the old and the new selected rows
        // redraw.
        vipAdapter.notifyDataSetChanged();
    }
}
