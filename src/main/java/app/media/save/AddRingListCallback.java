/*
 * Passes the add-ring-list dialog's result back to a RingListDialog: confirming reloads its ring
 * lists from preferences, and cancelling does nothing.
 */
package app.media.save;

import com.qg.music.wanneng.dialog.AddRingListDialogKt;

public class AddRingListCallback implements AddRingListDialogKt.AddRingListListener {

   public final RingListDialog ringListDialog;

   public AddRingListCallback(RingListDialog dialog) {
      this.ringListDialog = dialog;
   }

   @Override
   public void onConfirm() {
      ringListDialog.refreshRingLists();
   }

   @Override
   public void onCancel() {
   }
}
