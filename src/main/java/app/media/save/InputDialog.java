/*
 * Builds and shows a full-width text input dialog with a title, a hint and optional prefilled
 * text. Cancel just closes it. Confirm goes through InputConfirmClickListener, which rejects blank
 * text and passes the trimmed value to InputCallback.onConfirm.
 */
package app.media.save;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.qg.music.wanneng.R;

import app.support.LogBuilder;

public class InputDialog {

    /**
     * Receives the trimmed text only after confirm passes the blank check.
     */
    public InputCallback callback;
    /**
     * Used as the title, as the input hint and as the toast shown for blank input.
     */
    public String hint;
    /**
     * Prefilled into the field only when non-empty.
     */
    public String initialText;

    public Context context;
    public Dialog dialog;
    public View view;
    public EditText editText;
    public TextView confirmButton;

    public InputDialog(Context context, String name, String desc, InputCallback callback) {
        this.initialText = desc;
        this.callback = callback;
        this.context = context;
        this.hint = name;
        dialog = new Dialog(this.context, R.style.CustomDialog);
        view = LayoutInflater.from(this.context).inflate(R.layout.dialog_input, null);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        editText = view.findViewById(R.id.edit_text);
        TextView title = view.findViewById(R.id.title);
        // An empty or null hint leaves the layout's own title and hint untouched.
        if (!TextUtils.isEmpty(this.hint)) {
            title.setText(LogBuilder.newBuilder("").append(this.hint).toString());
            editText.setHint(LogBuilder.newBuilder("").append(this.hint).toString());
        }
        if (!TextUtils.isEmpty(this.initialText)) editText.setText(this.initialText);
        TextView cancelButton = view.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel never calls the callback.
                dialog.dismiss();
            }
        });
        confirmButton = view.findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(new InputConfirmClickListener(this));
        dialog.show();
        dialog.setContentView(view);
        // setCancelable(false) is followed by setCanceledOnTouchOutside(true), so a touch outside
        // still closes the dialog without calling the callback.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
    }

    public interface InputCallback {
        void onConfirm(String str);
    }
}
