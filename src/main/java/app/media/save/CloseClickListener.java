/*
 * Closes a RingListDialog without saving any selection, using the dialog field set by the
 * RingListDialog constructor.
 */
package app.media.save;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {

   public final RingListDialog ringListDialog;

   public CloseClickListener(RingListDialog dialog) {
      this.ringListDialog = dialog;
   }

   @Override
   public void onClick(View v) {
      ringListDialog.dialog.dismiss();
   }
}
