/*
 * Marks the tapped row as the adapter's selection and redraws the whole list so the highlight
 * moves; AddToRingListClickListener later reads that position.
 */
package app.media.save;

import android.view.View;

import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;

public class RingListItemClickListener implements BaseQuickAdapter.OnItemClickListener {

   public final RingListDialog ringListDialog;

   public RingListItemClickListener(RingListDialog dialog) {
      this.ringListDialog = dialog;
   }

   @Override
   public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      ringListDialog.adapter.selectedPosition = position;
      ringListDialog.adapter.notifyDataSetChanged();
   }
}
