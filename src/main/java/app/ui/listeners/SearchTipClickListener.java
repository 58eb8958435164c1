/*
 * Click listener that shows a tip dialog on the search screen and gives it a ClearHistoryAction as
 * its dismiss callback. That callback is what clears the saved history.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.SearchActivity;
import com.qg.music.wanneng.dialog.TipStyleDialog;

public final class SearchTipClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchTipClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TipStyleDialog dialog = new TipStyleDialog();
        dialog.dismissCallback = new ClearHistoryAction(activity);
        dialog.show(activity.getSupportFragmentManager(), "TipStyleDialog");
    }
}
