/*
 * Runs the free-gain dialog's closeAction, if set, and then dismisses the dialog; unlike
 * FreeGainDismissClickListener, this path triggers the action.
 */
package app.media.save;

import android.view.View;

import com.qg.music.wanneng.dialog.LocalFreeGainDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FreeGainConfirmClickListener implements View.OnClickListener {

    public final LocalFreeGainDialog dialog;

    public FreeGainConfirmClickListener(LocalFreeGainDialog localFreeGainDialog) {
        this.dialog = localFreeGainDialog;
    }

    @Override
    public final void onClick(View view) {
        LocalFreeGainDialog localFreeGainDialog = this.dialog;
        // A null dialog throws NullPointerException before anything runs.
        Intrinsics.checkNotNullParameter(localFreeGainDialog, "");
        Function0<Unit> callback = localFreeGainDialog.closeAction;
        if (callback != null) {
            callback.invoke();
        }
        // The dialog is dismissed whether or not an action was set.
        localFreeGainDialog.dismiss();
    }
}
