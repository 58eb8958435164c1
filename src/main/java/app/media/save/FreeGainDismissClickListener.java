package app.media.save;

import android.view.View;

import com.qg.music.wanneng.dialog.LocalFreeGainDialog;

public final class FreeGainDismissClickListener implements View.OnClickListener {

    public final LocalFreeGainDialog dialog;

    public FreeGainDismissClickListener(LocalFreeGainDialog localFreeGainDialog) {
        this.dialog = localFreeGainDialog;
    }

    @Override
    public final void onClick(View view) {
        LocalFreeGainDialog localFreeGainDialog = this.dialog;
        h0.q.c.j_2.e(localFreeGainDialog, "");
        localFreeGainDialog.dismiss();
    }
}
