package app.media.save;

import android.view.View;

import com.qg.music.wanneng.dialog.LocalFreeGainDialog;

public final class FreeGainConfirmClickListener implements View.OnClickListener {

    public final LocalFreeGainDialog dialog;

    public FreeGainConfirmClickListener(LocalFreeGainDialog localFreeGainDialog) {
        this.dialog = localFreeGainDialog;
    }

    @Override
    public final void onClick(View view) {
        LocalFreeGainDialog localFreeGainDialog = this.dialog;
        h0.q.c.j_2.e(localFreeGainDialog, "");
        h0.q.b.a<h0.l_2> callback = localFreeGainDialog.closeAction;
        if (callback != null) {
            callback.invoke();
        }
        localFreeGainDialog.dismiss();
    }
}
