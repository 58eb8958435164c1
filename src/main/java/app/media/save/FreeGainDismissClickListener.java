/*
 * Dismisses the free-gain dialog without invoking its closeAction.
 */
package app.media.save;

import android.view.View;

import com.qg.music.wanneng.dialog.LocalFreeGainDialog;

import kotlin.jvm.internal.Intrinsics;

public final class FreeGainDismissClickListener implements View.OnClickListener {

    public final LocalFreeGainDialog dialog;

    public FreeGainDismissClickListener(LocalFreeGainDialog localFreeGainDialog) {
        this.dialog = localFreeGainDialog;
    }

    @Override
    public final void onClick(View view) {
        LocalFreeGainDialog localFreeGainDialog = this.dialog;
        // Throws NullPointerException when the listener was given a null dialog, so nothing is
        // dismissed in that case.
        Intrinsics.checkNotNullParameter(localFreeGainDialog, "");
        localFreeGainDialog.dismiss();
    }
}
