package app.media.save;

import android.view.View;

import com.qg.music.wanneng.dialog.AddRingListDialogKt;
import com.qg.music.wanneng.net.ServerApi;

public final class CreateRingListClickListener implements View.OnClickListener {

    public final AddRingListDialogKt dialog;

    public CreateRingListClickListener(AddRingListDialogKt addRingListDialogKt) {
        this.dialog = addRingListDialogKt;
    }

    @Override
    public final void onClick(View view) {
        AddRingListDialogKt addRingListDialogKt = this.dialog;
        h0.q.c.j_2.e(addRingListDialogKt, "");
        ServerApi.createRingList(addRingListDialogKt.ringListDetails, new RingListCreateListener(addRingListDialogKt));
    }
}
