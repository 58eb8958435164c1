/*
 * Closes a TipStyleDialog when the linked view is tapped, without running its dismissCallback;
 * TipStyleConfirmListener is the path that runs it.
 */
package app.media.save;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.qg.music.wanneng.dialog.TipStyleDialog;

public final class TipStyleDismissListener implements View.OnClickListener {
    public final TipStyleDialog dialog;

    @Override
    public final void onClick(View view) {
        DialogFragment dialogFragment = this.dialog;
        dialogFragment.dismiss();
    }

    public TipStyleDismissListener(TipStyleDialog tipStyleDialog) {
        this.dialog = tipStyleDialog;
    }
}
