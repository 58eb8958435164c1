/*
 * Handles the confirm choice of a ChoicePopup: it reports true to the popup's callback, when
 * present, and then closes the popup window.
 */
package app.media.save;

import android.view.View;

import app.ui.listeners.RingListEditCallback;

public final class ChoiceYesListener implements View.OnClickListener {
    public final ChoicePopup popup;

    public ChoiceYesListener(ChoicePopup choicePopup) {
        this.popup = choicePopup;
    }

    @Override
    public final void onClick(View view) {
        ChoicePopup choicePopup = this.popup;
        ChoicePopup.ChoiceCallback callback = choicePopup.callback;
        // A non-null callback has to be a RingListEditCallback, since it is cast before the call.
        if (callback != null) {
            ((RingListEditCallback) callback).onEditModeChanged(true);
        }
        choicePopup.popupWindow.dismiss();
    }
}
