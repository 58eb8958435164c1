/*
 * Lists every video in external MediaStore storage in a three-column grid. The query runs
 * synchronously inside initData on the calling thread. Each row becomes a MediaDetailsInfo whose
 * imgUrl holds the file's DATA path. Tapping a cell opens VideoDetailsActivity with the whole list
 * and the tapped index, so the details screen can page through all the videos.
 */
package com.qg.music.wanneng.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.adapter.LocalVideoListAdapter;
import com.qg.music.wanneng.base.BaseActivity;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.bean.MediaDetailsInfo;

import java.util.ArrayList;

public class LocalVideoListActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public ArrayList<MediaDetailsInfo> videoList = new ArrayList<>();
    public LocalVideoListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.normal_title_bar_layout;
    }

    @Override
    public void initData() {
        setTitleText("本地视频");
        // Stays null if the query returns no cursor; in that case the adapter and videoList both
        // receive null.
        ArrayList<MediaDetailsInfo> mVideoList = null;

        // 获取内容解析器
        ContentResolver contentResolver = getContentResolver();

        // 从哪个URI查找数据
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        // 需要什么数据
        String[] projection = null; // null 代表需要所有的数据
        // No selection or sort order, so every video row comes back in the provider's default
        // order.
        Cursor cursor = contentResolver.query(uri, projection, null, null, null);

        if (cursor != null) {
            mVideoList = new ArrayList<>();
            while (cursor.moveToNext()) {
                // 视频标题
                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                // 视频的绝对地址
                String url = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                MediaDetailsInfo bean = new MediaDetailsInfo();
                bean.setImgUrl(url);

                mVideoList.add(bean);
            }
            cursor.close();
        }

        // The same list instance goes to the adapter, so adapter positions match indexes into
        // videoList.
        videoList = mVideoList;

        adapter = new LocalVideoListAdapter(mVideoList);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Assigned straight to the adapter's public field rather than through a setter.
        adapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is passed as the start index; for example, tapping the
                // fourth cell sends position 3.
                startActivity(new Intent(LocalVideoListActivity.this, VideoDetailsActivity.class).putExtra("videos", videoList).putExtra("position", position));
            }
        };


    }

}
