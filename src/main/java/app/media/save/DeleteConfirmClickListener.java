package app.media.save;

import android.view.View;

import com.qg.music.wanneng.dialog.DeleteRingDialog;

public final class DeleteConfirmClickListener implements View.OnClickListener {

    public final DeleteRingDialog dialog;

    public DeleteConfirmClickListener(DeleteRingDialog deleteRingDialog) {
        this.dialog = deleteRingDialog;
    }

    @Override
    public final void onClick(View view) {
        DeleteRingDialog deleteRingDialog = this.dialog;
        h0.q.c.j_2.e(deleteRingDialog, "");
        h0.q.b.a<h0.l_2> callback = deleteRingDialog.confirmAction;
        if (callback != null) {
            callback.invoke();
        }
        deleteRingDialog.dismiss();
    }
}
