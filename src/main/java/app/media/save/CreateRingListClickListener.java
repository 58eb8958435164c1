/*
 * Sends the add-ring-list dialog's current ring list details to ServerApi.createRingList. A
 * RingListCreateListener bound to the same dialog receives the outcome.
 */
package app.media.save;

import android.view.View;

import com.qg.music.wanneng.dialog.AddRingListDialogKt;
import com.qg.music.wanneng.net.ServerApi;

import kotlin.jvm.internal.Intrinsics;

public final class CreateRingListClickListener implements View.OnClickListener {

    public final AddRingListDialogKt dialog;

    public CreateRingListClickListener(AddRingListDialogKt addRingListDialogKt) {
        this.dialog = addRingListDialogKt;
    }

    @Override
    public final void onClick(View view) {
        AddRingListDialogKt addRingListDialogKt = this.dialog;
        // A null dialog throws NullPointerException here, before any request is made.
        Intrinsics.checkNotNullParameter(addRingListDialogKt, "");
        ServerApi.createRingList(addRingListDialogKt.ringListDetails, new RingListCreateListener(addRingListDialogKt));
    }
}
