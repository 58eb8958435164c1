/*
 * Builds and shows a full-width confirm dialog with an optional message and two buttons, all
 * inside the constructor, so creating the object displays it. The confirm button goes to
 * ConfirmClickListener and the cancel button to ConfirmDialogCancelListener, and both are handed
 * this object. ConfirmClickListener uses its callback and dialog fields to report the choice and
 * close the window.
 */
package app.media.save;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.qg.music.wanneng.R;

//确认弹窗
public class ConfirmDialog {
    public interface ConfirmDialogCallback {
        void onConfirm();

        void onCancel();
    }

    public Context context;
    public View contentView;
    public Dialog dialog;
    public ConfirmDialogCallback callback;
    public Button confirmButton;
    public Button cancelButton;
    public String message;


    public ConfirmDialog(Context context, String message, ConfirmDialogCallback callback) {
        this.message = message;
        this.callback = callback;
        this.context = context;
        dialog = new Dialog(this.context, R.style.CustomDialog);
        contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_base_dialog_confirm, null);

        TextView title = contentView.findViewById(R.id.dialog_title);

        Window dialogWindow = dialog.getWindow();
        // Clearing the decor padding and setting the width to MATCH_PARENT let the content span
        // the full screen width.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        TextView contentMessage = contentView.findViewById(R.id.dialogContentMessage);
        cancelButton = contentView.findViewById(R.id.buttonCancel);
        confirmButton = contentView.findViewById(R.id.buttonOK);
        // A null or empty message leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(this.message)) {
            contentMessage.setText(this.message);
        }
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        cancelButton.setOnClickListener(new ConfirmDialogCancelListener(this));

        // show is called before setContentView, and the dialog is already on screen once the
        // constructor returns.
        dialog.show();
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
    }
}
