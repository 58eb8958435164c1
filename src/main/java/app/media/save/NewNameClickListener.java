/*
 * Opens an InputDialog with an empty title, hint and initial text; the confirmed text goes to a
 * RingListDescListener bound to the add-ring-list dialog.
 */
package app.media.save;

import android.view.View;

import com.qg.music.wanneng.dialog.AddRingListDialogKt;

import kotlin.jvm.internal.Intrinsics;

public final class NewNameClickListener implements View.OnClickListener {

    public final AddRingListDialogKt dialog;

    public NewNameClickListener(AddRingListDialogKt addRingListDialogKt) {
        this.dialog = addRingListDialogKt;
    }

    @Override
    public final void onClick(View view) {
        AddRingListDialogKt addRingListDialogKt = this.dialog;
        Intrinsics.checkNotNullParameter(addRingListDialogKt, "");
        // The InputDialog shows itself from its constructor, so the local variable is never used.
        InputDialog inputDialog = new InputDialog(addRingListDialogKt.requireContext(), "", "", new RingListDescListener(addRingListDialogKt));
    }
}
