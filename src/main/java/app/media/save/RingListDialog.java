/*
 * Shows a bottom-anchored, full-width dialog listing the user's saved ring lists so the given song
 * can be added to one. The list comes from AppPrefs through refreshRingLists, which runs at
 * construction and again after a new list is confirmed in the add-ring-list dialog. Tapping a row
 * sets the adapter's selection, and confirm saves the song into that list. Both the iv_copy button
 * and the button_add button open the add-ring-list dialog.
 */
package app.media.save;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.adapter.RingListPopAdapter;
import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.bean.RingListDetails;

import java.util.ArrayList;
import java.util.List;

import app.util.AppPrefs;

public class RingListDialog {

    /**
     * Holds the shown ring lists and the selected row; AddToRingListClickListener reads both.
     */
    public RingListPopAdapter adapter;
    /**
     * Only used to construct the adapter; refreshRingLists passes a freshly read list instead.
     */
    public ArrayList<RingListDetails> ringLists = new ArrayList<>();
    /**
     * Used to show the add-ring-list dialog fragment.
     */
    public FragmentManager fragmentManager;
    public Context context;
    public Dialog dialog;
    public View view;
    /**
     * The song added to the chosen ring list on confirm.
     */
    public MusicBean music;
    public TextView closeButton;
    public TextView confirmButton;
    public View emptyView;
    public View createButton;
    public View listContainer;
    public View addRingListButton;

    public RingListDialog(Context context, MusicBean music, FragmentManager fm) {
        this.music = music;
        this.context = context;
        this.fragmentManager = fm;
        dialog = new Dialog(this.context, R.style.CustomDialog);
        view = LayoutInflater.from(this.context).inflate(R.layout.dialog_my_ring_list, null);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        this.addRingListButton = this.view.findViewById(R.id.iv_copy);
        this.addRingListButton.setOnClickListener(new ShowAddRingListClickListener(this));
        adapter = new RingListPopAdapter(ringLists);
        RecyclerView recyclerView = view.findViewById(R.id.lv_music);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(adapter);
        adapter.onItemClickListener = new RingListItemClickListener(this);
        closeButton = view.findViewById(R.id.cancel_button);
        confirmButton = view.findViewById(R.id.confirm_button);
        emptyView = view.findViewById(R.id.layout_noloaded);
        createButton = view.findViewById(R.id.button_add);
        listContainer = view.findViewById(R.id.layout_load_success);
        createButton.setOnClickListener(new AddRingListButtonListener(this));
        confirmButton.setOnClickListener(new AddToRingListClickListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
        // Must run after emptyView, listContainer and addRingListButton are found, because it sets
        // their visibility.
        refreshRingLists();
        dialog.show();
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Reloads the lists and shows either the list area with the add button, or only the empty view
     * when no lists are stored.
     */
    public final void refreshRingLists() {
        List<RingListDetails> details = AppPrefs.getRingDetailsList(context);
        adapter.setNewData(details);
        if (details.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            listContainer.setVisibility(View.GONE);
            addRingListButton.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listContainer.setVisibility(View.VISIBLE);
            addRingListButton.setVisibility(View.VISIBLE);
        }
    }
}
