/*
 * Lists the device's JPEG and PNG images, newest modified first. The MediaStore query runs on a
 * worker thread, and each row becomes a MediaDetailsInfo holding the file path, type "1" and the
 * display name. The finished list replaces imageList, and a LocalImageListRunnable is then posted
 * to the UI thread with this activity. The layout comes from getLayoutId, and initData is the base
 * class's setup hook.
 */
package com.qg.music.wanneng.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.adapter.LocalImageListAdapter;
import com.qg.music.wanneng.base.BaseActivity;
import com.qg.music.wanneng.bean.MediaDetailsInfo;

import java.util.ArrayList;

import app.ui.listeners.LocalImageListRunnable;

public class LocalImageListActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Swapped for a new list rather than appended to, so the UI-thread runnable sees the fully
     * built result; it starts empty.
     */
    public ArrayList<MediaDetailsInfo> imageList = new ArrayList<>();
    public LocalImageListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.normal_title_bar_layout;
    }

    @Override
    public void initData() {
        setTitleText("本地图片");

        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<MediaDetailsInfo> list = new ArrayList<>();
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = getContentResolver();
                //只查询jpeg和png的图片
                String[] projection = new String[]{MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE,
                        MediaStore.Images.Media.DISPLAY_NAME};
                // The two placeholders are bound, in order, to the two MIME types in
                // selectionArgs.
                String selection = MediaStore.Images.Media.MIME_TYPE + "=?" + " or " + MediaStore.Images.Media.MIME_TYPE + "=?";
                String[] selectionArgs = {"image/jpeg", "image/png"};
                String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc";
                Cursor mCursor = mContentResolver.query(mImageUri, projection, selection, selectionArgs, sortOrder);
                MediaDetailsInfo imageInfo;
                // A null cursor still leads to an empty list being assigned and the runnable being
                // posted.
                if (mCursor != null) {
                    while (mCursor.moveToNext()) {
                        // 获取图片的路径
                        String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        // Integer division gives whole kilobytes, rounding down; for example 1,536
                        // bytes gives 1.
                        int size = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Images.Media.SIZE)) / 1024;
                        String displayName = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                        imageInfo = new MediaDetailsInfo();
                        imageInfo.setImgUrl(path);
                        imageInfo.setType("1");
                        imageInfo.setTitle(displayName);
                        list.add(imageInfo);
                    }
                    mCursor.close();
                }
                // Assigned on the worker thread before the post, so the runnable always runs after
                // the list is in place.
                imageList = list;
                runOnUiThread(new LocalImageListRunnable(LocalImageListActivity.this));
            }
        }).start();
    }

}
