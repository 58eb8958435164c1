/*
 * Shows one ringtone playlist, with cover, name and description at the top and its songs in a
 * RecyclerView, and offers edit, play-all and per-song actions through listener classes that are
 * given this activity. The playlist arrives as the "data" extra, and loadData then swaps it for
 * the stored copy with the same id from AppPrefs. EventBus events update like flags, refresh the
 * header or close the screen; registration happens in onCreate and ends in onDestroy.
 * performOperation creates one WallpaperAdController on first use, and onActivityResult asks it to
 * retry its reward video for request code 2002.
 */
package com.qg.music.wanneng.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.adapter.RingListMusicListAdapter;
import com.qg.music.wanneng.bean.EB_UpdateCollectStatus;
import com.qg.music.wanneng.bean.EB_UpdateRingListDetails;
import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.bean.RingListDetails;
import com.qg.music.wanneng.bean.SetOperationBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.RingListLoadMoreListener;
import app.ui.listeners.MoreButtonClickListener;
import app.ui.listeners.RingListItemMenuCallback;
import app.ui.listeners.RingListSongClickListener;
import app.ads.WallpaperAdController;
import app.util.AppUtils2;
import app.util.AppPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RingListDetailsActivity extends AppCompatActivity {
    @BindView(R.id.rv_ring)
    public RecyclerView rv_ring;
    @BindView(R.id.cl_content)
    public ConstraintLayout cl_content;
    @BindView(R.id.img_cover)
    public ImageView img_cover;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(R.id.img_more)
    public View img_more;

    public static final int defaultValue = 0;
    public int page = 1;

    public RingListDetails ringListDetails;
    public RingListMusicListAdapter adapter;
    public WallpaperAdController operationManager = null;

    //=======================================================================================生命周期
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is laid out behind a transparent status bar, so the header reaches the top edge.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.hide();
        setContentView(R.layout.activity_ring_list_details);
        // Binding must follow setContentView because the views are looked up in that layout.
        ButterKnife.bind(this);

        // Subscribers are registered before loadData; handlers run on the main thread.
        EventBus.getDefault().register(this);

        if (getIntent().getExtras() != null) {
            // Without extras ringListDetails stays null, and showRingDetails then returns early.
            ringListDetails = (RingListDetails) getIntent().getExtras().get("data");
        }

        showRingDetails();

        //初始化列表
        rv_ring.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RingListMusicListAdapter(new ArrayList<>());
        rv_ring.setAdapter(adapter);

        // The listener objects receive the activity so they can call back into it, for example
        // through performOperation.
        img_more.setOnClickListener(new MoreButtonClickListener(this));
        adapter.onItemChildClickListener = new RingListItemMenuCallback(this);//item的更多

        //item的点击
        adapter.onItemClickListener = new RingListSongClickListener(this);

        //加载更多
        adapter.setOnLoadMoreListener(new RingListLoadMoreListener(this), rv_ring);

        // loadData writes into the adapter, so it runs only after the adapter is created and
        // attached.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A retry happens only if a controller was already created by performOperation.
        if (requestCode == 2002 && operationManager != null) {
            operationManager.retryRewardVideo();
        }
    }

    //=======================================================================================业务操作
    public void performOperation(SetOperationBean operationBean) {
        // Created once and reused for every later operation on this screen.
        if (null == operationManager) {
            operationManager = new WallpaperAdController(this);
        }
        operationManager.showRewardVideo(operationBean.resourceId, operationBean.path, operationBean.operationType, operationBean.mediaType);
    }

    /**
     * 显示铃声列表 详细内容
     */
    public final void showRingDetails() {
        if (ringListDetails == null) {
            return;
        }
        // An empty URL shows the default drawable; an empty name or description leaves the
        // layout's text as it is.
        if (!TextUtils.isEmpty(ringListDetails.getPhotoUrl())) {
            AppUtils2.loadImage(this, 11, ringListDetails.getPhotoUrl(), img_cover);
        } else {
            img_cover.setImageResource(R.drawable.ic_wallpaper_default);
        }

        if (!TextUtils.isEmpty(ringListDetails.getRingtoneName())) {
            tv_name.setText(ringListDetails.getRingtoneName());
        }
        if (!TextUtils.isEmpty(ringListDetails.getDescription())) {
            tv_desc.setText(ringListDetails.getDescription());
        }
    }

    /**
     * 获取歌单中对应的歌曲
     */
    public final void loadData() {
        Log.d("MusicBean", "getData: ");
        List<RingListDetails> ringDetailsList = AppPrefs.getRingDetailsList(RingListDetailsActivity.this);
        // Linear search by id; the first match replaces the intent's copy, and with no match the
        // intent's copy stays.
        for (int i = 0; i < ringDetailsList.size(); i++) {
            if (ringDetailsList.get(i).getId().equals(ringListDetails.getId())) {
                ringListDetails = ringDetailsList.get(i);
                break;
            }
        }
        List<MusicBean> musicBeanList = ringListDetails.getMusicBeanList();
        adapter.setNewData(musicBeanList);
        // Load-more is turned off because the whole song list is already local.
        adapter.setEnableLoadMore(false);
        //没有更多数据，显示加载结束状态
        if (adapter.getLoadMoreViewCount() != 0) {
            adapter.loading = false;
            adapter.nextLoadEnable = false;
            adapter.loadMoreView.loadMoreEndGone = false;
            adapter.loadMoreView.loadMoreStatus = 4;
            adapter.notifyItemChanged(adapter.data.size());
        }
    }

    //========================================================================================eventbus
    @Subscribe(threadMode = ThreadMode.MAIN/*直接在主线程更新ui*/)
    public void onEventMainThread(EB_UpdateCollectStatus event) {
        //收藏
        if (adapter.data == null || event == null || event.type != 2) {
            // Only events whose type is 2 are handled; a null list or null event is ignored.
            return;
        }
        for (int i = 0; i < adapter.data.size(); i++) {
            // Only the first song with a matching id is updated, and only its model changes here.
            if (event.id.equals(adapter.data.get(i).getId())) {
                adapter.data.get(i).setLike(event.isCollect);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN/*直接在主线程更新ui*/)
    public void onEventMainThread(EB_UpdateRingListDetails event) {
        // An operationType of 1 closes the screen; any other value refreshes the header, but only
        // when a playlist is supplied.
        if (event.operationType == 1) {
            finish();
        } else {
            if (event.ringListDetails != null) {
                ringListDetails = event.ringListDetails;
                showRingDetails();
            }
        }
    }

    //=======================================================================================按钮点击
    @OnClick({R.id.img_back, R.id.tv_edit, R.id.img_play})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_edit:
                // The edit screen receives the playlist currently held, which may be the stored
                // copy from loadData or one from an event.
                startActivity(new Intent(RingListDetailsActivity.this, EditRingListActivity.class).putExtra("data", ringListDetails));
                break;
            case R.id.img_play:
                //播放
                if (adapter.data == null || adapter.data.size() == 0) {
                    AppUtils2.showToast(this, "当前歌单暂无歌曲");
                    return;
                }
                // Playback starts at the first song and gets the whole list as its queue.
                PlayMusicActivity.startWithArrayList(this, adapter.data.get(0), (ArrayList<MusicBean>) adapter.data);
                break;
        }
    }
}
