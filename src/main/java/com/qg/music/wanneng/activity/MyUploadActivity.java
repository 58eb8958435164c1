/*
 * Shows the user's uploads on three tab pages and uploads a picked video from the title bar's
 * right text. initView builds MyUploadAdapter over the list of page types and ties the tabs to the
 * pager. submitSuggestion starts the system video picker. onActivityResult then reads the chosen
 * row, checks its size and passes the file to ServerApi.uploadPicture, with UploadResultListener
 * reporting the result.
 */
package com.qg.music.wanneng.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.adapter.MyUploadAdapter;
import com.qg.music.wanneng.base.BaseActivity;
import com.qg.music.wanneng.net.ServerApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.main.listeners.UploadResultListener;
import app.util.AppUtils2;

/**
 * The user's uploads in three tabs (dynamic wallpapers, static wallpapers, ringtones). The title
 * bar's right text picks a video and uploads it.
 */
public class MyUploadActivity extends BaseActivity {
    /**
     * Bound by ButterKnife in BaseActivity.onCreate before initView runs, so initView can use
     * these views directly.
     */
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    public MyUploadAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_upload;
    }

    @Override
    public void initView() {
        setTitleText("我的上传");
        tv_titleRight.setText("上传");
        // The types follow MyUploadAdapter's titles: 0 and 1 are wallpaper pages, 2 the ringtones.
        ArrayList<Integer> list = new ArrayList<>(Arrays.asList(new Integer[]{0, 1, 2}));
        this.pagerAdapter = new MyUploadAdapter(getSupportFragmentManager(), list);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A limit of 2 keeps all three pages alive, so switching tabs does not rebuild them.
        this.viewPager.setOffscreenPageLimit(2);
    }

    /**
     * The right text of the title bar opens the video picker; its result comes back as 1000.
     */
    @Override
    public void submitSuggestion() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same upload as MainActivity's request 1000: the picked row gives path, size and
        // duration; files over 10 MB are refused, a duration of 0 is sent as type 1.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            // query may return null, and then nothing is uploaded and no message is shown.
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                String videoPath = "";
                int duration = 0;
                long size = 0;
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws if the returned row lacks the column.
                    videoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                }
                cursor.close();
                // Example: the limit is 10 * 1024 * 1024 = 10485760 bytes; a file of exactly that
                // size passes, and one byte more is refused. When the cursor has no row, size
                // stays 0 and passes, but the path stays empty, so the check below skips the
                // upload.
                if (size > 10 * 1024 * 1024) {
                    AppUtils2.showToast(this, "上传视频文件不能超过10M");
                    return;
                }
                int type = duration == 0 ? 1 : 0;
                if (!TextUtils.isEmpty(videoPath)) {
                    ServerApi.uploadPicture(type, new File(videoPath), new UploadResultListener(this));
                }
            }
        }
    }
}
