/*
 * Opens the add-ring-list dialog from RingListDialog's iv_copy button. A confirmed new list
 * reloads the ring lists, and cancel does nothing. It works like AddRingListButtonListener but has
 * no null check.
 */
package app.media.save;

import android.view.View;

import com.qg.music.wanneng.dialog.AddRingListDialogKt;

public class ShowAddRingListClickListener implements View.OnClickListener {

   public final RingListDialog ringListDialog;

   public ShowAddRingListClickListener(RingListDialog dialog) {
      this.ringListDialog = dialog;
   }

   @Override
   public void onClick(View v) {
      AddRingListDialogKt dialog = new AddRingListDialogKt();
      dialog.listener = new AddRingListDialogKt.AddRingListListener() {
         @Override
         public void onConfirm() {
            ringListDialog.refreshRingLists();
         }

         @Override
         public void onCancel() {
         }
      };
      dialog.show(ringListDialog.fragmentManager, "AddRingListDialogKt");
   }
}
