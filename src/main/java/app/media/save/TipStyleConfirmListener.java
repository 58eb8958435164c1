/*
 * Confirm-button handler for TipStyleDialog that dismisses the dialog and then runs its
 * dismissCallback, if one is set.
 */
package app.media.save;

import android.view.View;

import com.qg.music.wanneng.dialog.TipStyleDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TipStyleConfirmListener implements View.OnClickListener {
    public final TipStyleDialog dialog;

    @Override
    public final void onClick(View view) {
        TipStyleDialog tipStyleDialog = this.dialog;
        // Dismissal comes first, so the callback runs after the dialog has been asked to close;
        // TipStyleDismissListener closes the dialog without running the callback.
        tipStyleDialog.dismiss();
        Function0<Unit> dismissCallback = tipStyleDialog.dismissCallback;
        if (dismissCallback != null) {
            dismissCallback.invoke();
        }
    }

    public TipStyleConfirmListener(TipStyleDialog tipStyleDialog) {
        this.dialog = tipStyleDialog;
    }
}
