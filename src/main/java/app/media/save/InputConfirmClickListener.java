/*
 * Checks the InputDialog's text, passes the trimmed value to its callback and then closes the
 * dialog.
 */
package app.media.save;

import android.text.TextUtils;
import android.view.View;

import app.util.AppUtils2;

public class InputConfirmClickListener implements View.OnClickListener {

   public final InputDialog inputDialog;

   public InputConfirmClickListener(InputDialog dialog) {
      this.inputDialog = dialog;
   }

   @Override
   public void onClick(View v) {
      // Input made only of whitespace counts as empty: the hint is shown as a toast and the dialog
      // stays open.
      if (TextUtils.isEmpty(inputDialog.editText.getText().toString().trim())) {
         AppUtils2.showToast(inputDialog.context, inputDialog.hint);
         return;
      }

      inputDialog.callback.onConfirm(inputDialog.editText.getText().toString().trim());
      inputDialog.dialog.dismiss();
   }
}
