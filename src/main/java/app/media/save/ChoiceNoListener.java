/*
 * Handles the cancel choice of a ChoicePopup: it reports false to the popup's callback, if one is
 * set, and then closes the popup window.
 */
package app.media.save;

import android.view.View;

import app.ui.listeners.RingListEditCallback;

public final class ChoiceNoListener implements View.OnClickListener {
    public final ChoicePopup popup;

    public ChoiceNoListener(ChoicePopup choicePopup) {
        this.popup = choicePopup;
    }

    @Override
    public final void onClick(View view) {
        ChoicePopup choicePopup = this.popup;
        ChoicePopup.ChoiceCallback callback = choicePopup.callback;
        // Any non-null callback must be a RingListEditCallback, because it is cast to that type
        // before the call.
        if (callback != null) {
            ((RingListEditCallback) callback).onEditModeChanged(false);
        }
        choicePopup.popupWindow.dismiss();
    }
}
