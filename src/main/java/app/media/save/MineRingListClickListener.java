/*
 * Starts MineRingListActivity from the player popup's context when the linked view is tapped;
 * nothing here dismisses the popup, so it stays shown.
 */
package app.media.save;

import android.content.Intent;
import android.view.View;

import com.qg.music.wanneng.activity.MineRingListActivity;

public class MineRingListClickListener implements View.OnClickListener {
    public final MusicPlayerPopup popup;

    public MineRingListClickListener(MusicPlayerPopup musicPlayerPopup) {
        this.popup = musicPlayerPopup;
    }

    @Override
    public void onClick(View v) {
        popup.context.startActivity(new Intent(popup.context, MineRingListActivity.class));
    }
}
