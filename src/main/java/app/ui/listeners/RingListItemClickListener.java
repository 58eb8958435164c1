/*
 * Item click listener for the user's ring lists that opens RingListDetailsActivity for the tapped
 * entry, passing the RingListDetails object under the "data" extra. It reads the entry from the
 * activity's ringListAdapter data rather than from the adapter passed to the callback.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.qg.music.wanneng.activity.MineRingListActivity;
import com.qg.music.wanneng.activity.RingListDetailsActivity;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.bean.RingListDetails;

public class RingListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MineRingListActivity activity;

    public RingListItemClickListener(MineRingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's list data directly, so it must fall within that list or
        // get throws.
        RingListDetails details = activity.ringListAdapter.data.get(position);
        // This putExtra overload requires RingListDetails to be Serializable or Parcelable.
        activity.startActivity(new Intent(activity, RingListDetailsActivity.class).putExtra("data", details));
    }
}
