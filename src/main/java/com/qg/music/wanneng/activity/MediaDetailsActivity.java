/*
 * Hosts a MediaFragment that previews a list of media items from a chosen position, and plays a
 * rewarded video when the fragment reports a set operation. launch packs type, list, position,
 * page and categoryId into extras. initData reads them back and hands the same keys to the
 * fragment in a Bundle. The WallpaperAdController is created on the first onOperation and reused.
 * It retries the video when a result with request code 2002 comes back.
 */
package com.qg.music.wanneng.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.bean.SetOperationBean;
import com.qg.music.wanneng.fragment.MediaFragment;

import java.util.ArrayList;

import app.ads.WallpaperAdController;
import app.callbacks.SetOperationListener;

/*
 * 视频预览内容详情
 *
 */
public class MediaDetailsActivity extends BaseActivity implements SetOperationListener {

    public MediaFragment mediaFragment;
    public ArrayList<MediaDetailsInfo> mediaList = new ArrayList<>();

    public int type;//类型
    public int position;//位置（选中）
    /**
     * -1 is the default when "page" is absent, and it is passed to the fragment unchanged.
     */
    public int page = -1;
    public int categoryId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_media_details;
    }

    @Override
    public void initData() {
        if (getIntent().getExtras() != null) {
            // The casts unbox, so a missing "type" or "position" key gives null and throws
            // NullPointerException. "page" and "categoryId" fall back to -1 and 0 instead.
            type = (int) getIntent().getExtras().get("type");
            // The cast is unchecked. launch stores the list as an ArrayList, so it comes back as
            // one.
            mediaList = (ArrayList<MediaDetailsInfo>) getIntent().getExtras().get("list");
            position = (int) getIntent().getExtras().get("position");
            page = getIntent().getExtras().getInt("page", -1);
            categoryId = getIntent().getExtras().getInt("categoryId");
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        mediaFragment = new MediaFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // Without extras, this passes the empty list created when the field was initialized.
        bundle.putSerializable("list", mediaList);
        bundle.putInt("position", position);//选中位置
        bundle.putInt("page", page);
        bundle.putInt("categoryId", categoryId);
        mediaFragment.setArguments(bundle);
        // The fragment is tagged with its simple class name, so it can be found by that tag.
        transaction.add(R.id.frameLayout, mediaFragment, mediaFragment.getClass().getSimpleName()).commit();

    }

    @OnClick(R.id.img_return)
    public void onclickBack(View view) {
        finish();
    }

    public static void launch(Context context, int type, ArrayList<MediaDetailsInfo> mediaList, int position, int page, int categoryId) {
        // The extra keys must match those initData reads.
        context.startActivity(new Intent(context, MediaDetailsActivity.class).putExtra("type", type).putExtra("list", mediaList).putExtra("position", position).putExtra("page", page).putExtra("categoryId", categoryId));
    }

    /**
     * 激励视频处理
     */
    public WallpaperAdController presenter = null;

    @Override
    public void onOperation(SetOperationBean setOperationBean) {
        // Created lazily and kept, so every later operation reuses one controller.
        if (presenter == null) {
            presenter = new WallpaperAdController(this);
        }
        //资源id、路径、操作类型、媒体类型
        presenter.showRewardVideo(setOperationBean.resourceId, setOperationBean.path, setOperationBean.operationType, setOperationBean.mediaType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2002 triggers a retry, and only once onOperation has created a
        // controller.
        if (requestCode == 2002) {//广告回调
            if (presenter != null) {
                presenter.retryRewardVideo();
            }
        }
    }
}
