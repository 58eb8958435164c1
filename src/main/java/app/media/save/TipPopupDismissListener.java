/*
 * Restores the host activity window to full opacity when a SortOptionPopup closes, undoing the
 * half alpha set when it was shown.
 */
package app.media.save;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class TipPopupDismissListener implements PopupWindow.OnDismissListener {
    public final SortOptionPopup popup;

    public TipPopupDismissListener(SortOptionPopup sortOptionPopup) {
        this.popup = sortOptionPopup;
    }

    @Override
    public void onDismiss() {
        // popup.context must be an Activity, or this cast fails.
        Window window = ((Activity) popup.context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.setAttributes(params);
    }
}
