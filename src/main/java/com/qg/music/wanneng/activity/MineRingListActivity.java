/*
 * Shows the user's saved ring lists in a RecyclerView and reloads them from AppPrefs in three
 * cases: when the screen is created, when the create dialog confirms, and when an
 * EB_UpdateRingListDetails event arrives on the main thread. onCreate must set the content view
 * and run ButterKnife.bind before the adapter is built, because rvRingList is only filled by that
 * bind. The activity registers with the default EventBus in onCreate and unregisters in onDestroy,
 * so events reach it only between those two calls.
 */
package com.qg.music.wanneng.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.adapter.MineRingListAdapter;
import com.qg.music.wanneng.bean.EB_UpdateRingListDetails;
import com.qg.music.wanneng.bean.RingListDetails;
import com.qg.music.wanneng.dialog.AddRingListDialogKt;
import app.ui.listeners.RingListItemClickListener;
import app.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineRingListActivity extends AppCompatActivity {
    public MineRingListAdapter ringListAdapter;
    /**
     * Given to the adapter as its starting data; later refreshes work through ringListAdapter.data
     * rather than this field.
     */
    public List<RingListDetails> ringLists = new ArrayList<>();
    @BindView(R.id.rv_list)
    public RecyclerView rvRingList;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_UpdateRingListDetails eb) {
        refreshRingList();
    }

    @OnClick({R.id.tv_create})
    public void clickCreate(View v) {
        // Confirming the dialog reloads the list so a newly created ring list appears; cancelling
        // changes nothing.
        AddRingListDialogKt addRingListDialog = new AddRingListDialogKt();
        addRingListDialog.listener = new AddRingListDialogKt.AddRingListListener() {
            @Override
            public void onConfirm() {
                MineRingListActivity.this.refreshRingList();
            }

            @Override
            public void onCancel() {
            }
        };
        addRingListDialog.show(getSupportFragmentManager(), "AddRingListDialogKt");
    }

    /**
     * Replaces the shown rows with what AppPrefs currently stores: clear the adapter data, notify
     * so the view drops the old rows, then append the stored entries with addData. It relies on
     * ringListAdapter, so it must not run before onCreate has built the adapter.
     */
    public final void refreshRingList() {
        this.ringListAdapter.data.clear();
        this.ringListAdapter.notifyDataSetChanged();
        this.ringListAdapter.addData(AppPrefs.getRingDetailsList(this));
    }

    @OnClick({R.id.img_back})
    public void clickBack(View v) {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(34);
        getWindow().getDecorView().setSystemUiVisibility(1280);
        getWindow().setStatusBarColor(0);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_mine_ring_list);
        // Unregistered in onDestroy so the bus stops delivering to, and referencing, a destroyed
        // activity.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        this.rvRingList.setLayoutManager(layoutManager);
        this.ringListAdapter = new MineRingListAdapter(this.ringLists);
        this.rvRingList.setAdapter(this.ringListAdapter);
        this.ringListAdapter.onItemClickListener = new RingListItemClickListener(this);
        refreshRingList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
