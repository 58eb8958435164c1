/*
 * Cycles the player popup's loop mode on each tap. It updates the shown name and icon and
 * broadcasts the new mode type with the MUSIC_CONTROL_PLAY_LOOP_TYPE action.
 */
package app.media.save;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class LoopTypeClickListener implements View.OnClickListener {
    public final MusicPlayerPopup popup;
    public final TextView nameView;
    public final ImageView iconView;

    public LoopTypeClickListener(MusicPlayerPopup musicPlayerPopup, TextView nameView, ImageView iconView) {
        this.popup = musicPlayerPopup;
        this.nameView = nameView;
        this.iconView = iconView;
    }

    @Override
    public final void onClick(View view) {
        MusicPlayerPopup mp = this.popup;
        TextView tv1 = this.nameView;
        ImageView iv = this.iconView;
        // loopType indexes modeNames, modeIcons and modeTypes alike, so the three lists must keep
        // the same length and order.
        mp.loopType = mp.loopType + 1;
        int i = mp.loopType;
        ArrayList<String> arrayList = mp.modeNames;
        // This wraps at the end: with three modes, 2 becomes 3, which equals the size, so it
        // resets to 0.
        if (i == arrayList.size()) {
            mp.loopType = 0;
        }
        tv1.setText(arrayList.get(mp.loopType));
        iv.setImageResource(mp.modeIcons.get(mp.loopType).intValue());
        Intent intent = new Intent();
        intent.setAction("MUSIC_CONTROL_PLAY_LOOP_TYPE");
        // The extra carries the modeTypes value at the new index rather than the index itself,
        // although the two are equal for 0, 1 and 2.
        intent.putExtra("MUSIC_PARAMS_LOOP_TYPE", mp.modeTypes.get(mp.loopType));
        mp.context.sendBroadcast(intent);
    }
}
