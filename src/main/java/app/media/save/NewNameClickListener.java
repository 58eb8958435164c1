package app.media.save;

import android.view.View;

import com.qg.music.wanneng.dialog.AddRingListDialogKt;

public final class NewNameClickListener implements View.OnClickListener {

    public final AddRingListDialogKt dialog;

    public NewNameClickListener(AddRingListDialogKt addRingListDialogKt) {
        this.dialog = addRingListDialogKt;
    }

    @Override
    public final void onClick(View view) {
        AddRingListDialogKt addRingListDialogKt = this.dialog;
        h0.q.c.j_2.e(addRingListDialogKt, "");
        InputDialog inputDialog = new InputDialog(addRingListDialogKt.requireContext(), "", "", new RingListDescListener(addRingListDialogKt));
    }
}
