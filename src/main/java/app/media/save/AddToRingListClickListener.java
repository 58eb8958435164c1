/*
 * Adds the RingListDialog's song to the ring list selected in its adapter and saves the change
 * through AppPrefs. It reads the full stored list again, edits the entry whose id matches the
 * selection and writes the whole list back. Then it shows the list's name as a toast and dismisses
 * the dialog.
 */
package app.media.save;

import android.view.View;

import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.bean.RingListDetails;

import java.util.ArrayList;
import java.util.List;

import app.support.LogBuilder;
import app.util.AppPrefs;
import app.util.AppUtils2;

public class AddToRingListClickListener implements View.OnClickListener {

   public final RingListDialog ringListDialog;

   public AddToRingListClickListener(RingListDialog dialog) {
      this.ringListDialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // With no lists, or no selection (selectedPosition below zero), the dialog just closes and
      // nothing is saved.
      if (ringListDialog.adapter.data == null || ringListDialog.adapter.data.size() <= 0) {
         if (ringListDialog.dialog != null) ringListDialog.dialog.dismiss();
         return;
      }

      if (ringListDialog.adapter.selectedPosition < 0) {
         if (ringListDialog.dialog != null) ringListDialog.dialog.dismiss();
         return;
      }

      RingListDetails selectedRingList = ringListDialog.adapter.data.get(ringListDialog.adapter.selectedPosition);
      List<RingListDetails> details = AppPrefs.getRingDetailsList(ringListDialog.context);
      // The loop does not stop at a match, so each stored entry sharing the selected id gets the
      // song.
      for (int i = 0; i < details.size(); i++) {
         if (details.get(i).getId().equals(selectedRingList.getId())) {
            List<MusicBean> songs = details.get(i).getMusicBeanList();

            if (songs == null) songs = new ArrayList<>();

            boolean exist = false;
            for (int j = 0; j < songs.size(); j++) {
               if (ringListDialog.music.getId().equals(songs.get(j).getId())) {
                  exist = true;
                  break;
               }
            }

            // A song already present, matched by id, shows a toast saying so and returns early:
            // nothing is saved and the dialog stays open.
            if (exist) {
               // 铃声已在铃单中
               AppUtils2.showToast(ringListDialog.context, "铃声已在铃单中");
               return;
            }

            songs.add(ringListDialog.music);
            // Setting the list back is what stores a list that was newly created above for a null
            // song list.
            details.get(i).setMusicBeanList(songs);
         }
      }

      AppPrefs.saveRingDetailsList(ringListDialog.context, details);
      AppUtils2.showToast(ringListDialog.context, LogBuilder.newBuilder("").append(ringListDialog.adapter.data.get(ringListDialog.adapter.selectedPosition).getRingtoneName()).toString());
      if (ringListDialog.dialog != null) ringListDialog.dialog.dismiss();
   }
}
