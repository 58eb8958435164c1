/*
 * Runs a music search screen. SearchTextWatcher observes typing in et_search, and searchMusic
 * sends the trimmed text to the server with type 2, then refills the shared musicList shown by the
 * adapter. Item and child clicks go to listener objects that receive this activity. onOperation
 * puts a set request behind storage-permission checks, showing PermissionCheckDialog with a
 * matching callback when access is lacking. Only after those checks pass does it start a reward
 * video, and onActivityResult retries that video for request code 2002.
 */
package com.qg.music.wanneng.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.adapter.MusicListAdapter;
import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.bean.SetOperationBean;
import com.qg.music.wanneng.dialog.PermissionCheckDialog;
import com.qg.music.wanneng.net.ServerApi;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import java.util.ArrayList;

import app.ads.WallpaperAdController;
import app.callbacks.SetOperationListener;
import app.ui.listeners.ManageStoragePermissionCallback;
import app.ui.listeners.SearchItemChildClickListener;
import app.ui.listeners.SearchMusicItemClickListener;
import app.ui.listeners.SearchTextWatcher;
import app.ui.listeners.StoragePermissionRequester;
import app.util.AppUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索铃声界面
 */

public class SearchMusicActivity extends AppCompatActivity implements SetOperationListener {
    /**
     * The generated binding connects this to img_back; it only closes the screen.
     */
    @OnClick(R.id.img_back)
    public void clickBack(View view) {
        finish();
    }

    @BindView(R.id.et_search)
    public EditText et_search;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * One list instance shared with the adapter and reused for every search: a non-empty response
     * clears and refills it instead of replacing it.
     */
    public ArrayList<MusicBean> musicList = new ArrayList<>();
    public MusicListAdapter musicAdapter;
    public WallpaperAdController operationHelper = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.hide();
        }
        setContentView(R.layout.activity_search_music);

        ButterKnife.bind(this);

        // Created once here and reused for both permission messages; onOperation relies on it
        // already existing.
        permissionDialog = new PermissionCheckDialog();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        musicAdapter = new MusicListAdapter(musicList);
        recyclerView.setAdapter(musicAdapter);

        et_search.addTextChangedListener(new SearchTextWatcher(this));
        musicAdapter.onItemClickListener = new SearchMusicItemClickListener(this);
        musicAdapter.onItemChildClickListener = new SearchItemChildClickListener(this);


    }

    /**
     * Blank or whitespace-only input clears the list without sending a request; otherwise the
     * trimmed text goes out with 2, the value SearchActivity also uses for music.
     */
    public final void searchMusic() {
        if (TextUtils.isEmpty(et_search.getText().toString().trim())){
            musicAdapter.setNewData(null);
            return;
        }
        ServerApi.getResourcesBySearch(2, et_search.getText().toString().trim(), new OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                // A null or empty array clears the list. A failing item is skipped with its stack
                // trace printed, so three items with one bad one give two rows.
                JSONArray array = (JSONArray)result;
                if (array != null && array.length() != 0) {
                    // Cleared only once new data has arrived, so the previous rows stay visible
                    // until then.
                    musicList.clear();
                    for (int i=0; i<array.length(); i++){
                        try {
                            JSONObject object = array.getJSONObject(i);
                            musicList.add(AppUtils2.fromJson(object.toString(), MusicBean.class));
                        } catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                    musicAdapter.setNewData(musicList);
                } else {
                    musicAdapter.setNewData(null);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage, String tag) {

            }
        });
    }

    /**
     * Checks run in order. On API 30 (VERSION_CODES.R) and later, all-files access is required,
     * and once it is granted the legacy check below is skipped. On older versions, both read and
     * write storage permissions must be granted. If a check fails, the dialog is shown with its
     * callback and this call returns without starting an ad.
     */
    @Override
    public void onOperation(SetOperationBean bean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            permissionDialog.setMessage("设置铃声需要允许写入，修改所有文件，才可继续使用");
            permissionDialog.callback = new ManageStoragePermissionCallback(this);
            permissionDialog.show(getSupportFragmentManager().beginTransaction(), "dialog");
            return;

        } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionDialog.setMessage("设置铃声需要访问媒体库权限，才可继续使用");
            permissionDialog.callback = new StoragePermissionRequester(this);
            permissionDialog.show(getSupportFragmentManager().beginTransaction(), "dialog");
            return;
        }
        if (this.operationHelper == null) {
            this.operationHelper = new WallpaperAdController(this);
        }
        this.operationHelper.showRewardVideo(bean.resourceId, bean.path, bean.operationType, bean.mediaType);
    }

    /**
     * Assigned in onCreate.
     */
    public PermissionCheckDialog permissionDialog;

    /**
     * Request code 2002 retries the reward video, but only when the controller was already created
     * by onOperation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2002 && this.operationHelper != null) {
            this.operationHelper.retryRewardVideo();
        }
    }
}
