/*
 * On a tap, marks the holder's current row as the selected position in MusicListAdapter.
 */
package app.ring.select;

import android.view.View;

import com.qg.music.wanneng.adapter.MusicListAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;

public class ListItemClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;
    public final MusicListAdapter adapter;

    public ListItemClickListener(MusicListAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The layout position is read at click time, so the right row is selected even after other
        // rows have shifted.
        adapter.setSelectedPosition(holder.getLayoutPosition());
    }
}
