/*
 * Opens an InputDialog prefilled with the ring list's current name. The confirmed text goes to a
 * RingListNameListener bound to the add-ring-list dialog.
 */
package app.media.save;

import android.content.Context;
import android.view.View;

import com.qg.music.wanneng.bean.RingListDetails;
import com.qg.music.wanneng.dialog.AddRingListDialogKt;

import kotlin.jvm.internal.Intrinsics;

public final class RenameDialogClickListener implements View.OnClickListener {

    public final AddRingListDialogKt dialog;

    public RenameDialogClickListener(AddRingListDialogKt addRingListDialogKt) {
        this.dialog = addRingListDialogKt;
    }

    @Override
    public final void onClick(View view) {
        AddRingListDialogKt addRingListDialogKt = this.dialog;
        Intrinsics.checkNotNullParameter(addRingListDialogKt, "");
        Context requireContext = addRingListDialogKt.requireContext();
        RingListDetails ringListDetails = addRingListDialogKt.ringListDetails;
        // ringListDetails must already be set; a null value throws NullPointerException and no
        // dialog appears.
        Intrinsics.checkNotNull(ringListDetails);
        // Title and hint are empty, so the layout's own title and hint stay as they are.
        InputDialog inputDialog = new InputDialog(requireContext, "", ringListDetails.getRingtoneName(), new RingListNameListener(addRingListDialogKt));
    }
}
