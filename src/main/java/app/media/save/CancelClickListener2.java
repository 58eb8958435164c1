package app.media.save;

import android.view.View;

//取消按钮
public class CancelClickListener2 implements View.OnClickListener {
    public final ConfirmDialog confirmDialog;

    public CancelClickListener2(ConfirmDialog confirmDialog) {
        this.confirmDialog = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        // callback must be non-null; onCancel runs before the dialog is dismissed.
        confirmDialog.callback.onCancel();
        confirmDialog.dialog.dismiss();
    }
}
