/*
 * Commits the name typed in the add-ring-list dialog's edit field to its ring list details and
 * switches the dialog from the edit layout to the display layout. Each step reads the binding
 * again, and a null binding at any step throws UninitializedPropertyAccessException, the Kotlin
 * lateinit error.
 */
package app.media.save;

import android.text.TextUtils;
import android.view.View;

import com.qg.music.wanneng.bean.RingListDetails;
import com.qg.music.wanneng.databinding.DialogAddRingListBinding;
import com.qg.music.wanneng.dialog.AddRingListDialogKt;

import app.util.AppUtils2;

import kotlin.jvm.internal.Intrinsics;

public final class RenameClickListener implements View.OnClickListener {

    public final AddRingListDialogKt dialog;

    public RenameClickListener(AddRingListDialogKt addRingListDialogKt) {
        this.dialog = addRingListDialogKt;
    }

    @Override
    public final void onClick(View view) {
        AddRingListDialogKt addRingListDialogKt = this.dialog;
        Intrinsics.checkNotNullParameter(addRingListDialogKt, "");
        DialogAddRingListBinding dialogAddRingListBinding = addRingListDialogKt.binding;
        if (dialogAddRingListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (TextUtils.isEmpty(dialogAddRingListBinding.etName.getText().toString())) {
            AppUtils2.showToast(addRingListDialogKt.requireContext(), "");
        } else {
            RingListDetails ringListDetails = addRingListDialogKt.ringListDetails;
            // ringListDetails must be non-null here, or NullPointerException is thrown before any
            // view changes.
            Intrinsics.checkNotNull(ringListDetails);
            DialogAddRingListBinding dialogAddRingListBinding2 = addRingListDialogKt.binding;
            if (dialogAddRingListBinding2 != null) {
                // The model is updated first, then the shown name is copied from the same field,
                // so both hold identical text.
                ringListDetails.setRingtoneName(dialogAddRingListBinding2.etName.getText().toString());
                DialogAddRingListBinding dialogAddRingListBinding3 = addRingListDialogKt.binding;
                if (dialogAddRingListBinding3 != null) {
                    dialogAddRingListBinding3.ringtoneNameText.setText(dialogAddRingListBinding3.etName.getText().toString());
                    DialogAddRingListBinding dialogAddRingListBinding4 = addRingListDialogKt.binding;
                    if (dialogAddRingListBinding4 != null) {
                        // The edit layout goes away and the display layout appears, so only the
                        // saved name is visible afterwards.
                        dialogAddRingListBinding4.editLayout.setVisibility(View.GONE);
                        DialogAddRingListBinding dialogAddRingListBinding5 = addRingListDialogKt.binding;
                        if (dialogAddRingListBinding5 != null) {
                            dialogAddRingListBinding5.displayLayout.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
