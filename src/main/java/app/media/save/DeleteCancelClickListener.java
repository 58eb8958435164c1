package app.media.save;

import android.view.View;

import com.qg.music.wanneng.dialog.DeleteRingDialog;

public final class DeleteCancelClickListener implements View.OnClickListener {

    public final DeleteRingDialog dialog;

    public DeleteCancelClickListener(DeleteRingDialog deleteRingDialog) {
        this.dialog = deleteRingDialog;
    }

    @Override
    public final void onClick(View view) {
        DeleteRingDialog deleteRingDialog = this.dialog;
        h0.q.c.j_2.e(deleteRingDialog, "");
        deleteRingDialog.dismiss();
    }
}
