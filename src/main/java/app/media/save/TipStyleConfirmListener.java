package app.media.save;

import android.view.View;

import com.qg.music.wanneng.dialog.TipStyleDialog;

public final class TipStyleConfirmListener implements View.OnClickListener {
    public final TipStyleDialog dialog;

    @Override
    public final void onClick(View view) {
        TipStyleDialog tipStyleDialog = this.dialog;
        int i = TipStyleDialog.DEFAULT_FLAG;
        // Dismisses first, then runs the optional dismiss callback. The plain dismiss listener
        // closes the dialog without calling it.
        tipStyleDialog.dismiss();
        h0.q.b.a<h0.l_2> dismissCallback = tipStyleDialog.dismissCallback;
        if (dismissCallback != null) {
            dismissCallback.invoke();
        }
    }

    public TipStyleConfirmListener(TipStyleDialog tipStyleDialog) {
        this.dialog = tipStyleDialog;
    }
}
