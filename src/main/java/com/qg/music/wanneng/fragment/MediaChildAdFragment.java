/*
 * Shows one page of a vertically paged media feed: either a video or image item with like and set
 * controls, or a draw ad loaded into a frame. onCreateView reads everything from the arguments
 * Bundle, so the Bundle must hold "data" before the view is built; the same rootView then backs
 * findView and the click handler. Every action button except like first passes
 * checkStoragePermission, which opens a PermissionCheckDialog when a storage permission is
 * missing. Set actions go to the host activity, which must implement SetOperationListener, and the
 * video player is released when the view is destroyed.
 */
package com.qg.music.wanneng.fragment;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.bean.SetOperationBean;
import com.qg.music.wanneng.dialog.PermissionCheckDialog;
import com.qg.music.wanneng.net.ServerApi;
import com.qg.music.wanneng.widget.MyVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.ads.DrawAdLoader;
import app.ads.ContextHolder;
import app.listeners.MediaLikeResponseListener;
import app.listeners.MediaChildPermissionCallback;
import app.callbacks.SetOperationListener;
import app.util.AppUtils2;
import app.util.AppPrefs;
import app.util.CircleCropTransformation;

public class MediaChildAdFragment extends Fragment {
    /**
     * Chooses the layout: 0 inflates the video layout and any other value the wallpaper layout;
     * the value is also passed on with each operation.
     */
    public int type = 0;
    public int position = 0;
    /**
     * Index of the page that should start playing when its view is built; -1, the default when the
     * argument is absent, means no page does.
     */
    public int currentPosition = -1;
    public MediaDetailsInfo mediaInfo;
    public View rootView;
    public Context mContext;
    public ImageView iconView;
    public String iconUrl;
    public TextView likeCountView;
    public String likeCount;
    public DrawAdLoader adHelper;
    public ContextHolder adManager;
    public MyVideoPlayer videoPlayer;
    /**
     * A single dialog instance reused for every permission prompt from this page;
     * checkStoragePermission replaces its message and callback on each call.
     */
    public PermissionCheckDialog permissionDialog = new PermissionCheckDialog();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments mediaInfo stays null and the getLayoutType call below throws, so
        // callers must supply a Bundle that holds "data".
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            mediaInfo = (MediaDetailsInfo) getArguments().get("data");
            this.position = getArguments().getInt("position");
            this.currentPosition = getArguments().getInt("currentPosition", -1);
            this.iconUrl = getArguments().getString("iconUrl");
            this.likeCount = getArguments().getString("likeCount");
        }
        // rootView must be set before any findView call, because findView searches only inside it.
        rootView = inflater.inflate(type == 0 ? R.layout.fragment_media_child_ad : R.layout.fragment_media_child_ad_wallpaper, null);
        mContext = getActivity();
        // layout type 0 is regular media, anything else is an ad slot
        if (mediaInfo.getLayoutType() == 0) {
            // Media items hide the ad frame; the ad branch below shows it instead.
            findView(R.id.frameLayout).setVisibility(View.GONE);
            if (type == 0) {
                videoPlayer = (MyVideoPlayer) findView(R.id.jzVideo);
                ((MyVideoPlayer) findView(R.id.jzVideo)).setCoverImageUrl(mediaInfo.getVisitUrl());
                // Only a child whose position equals currentPosition starts playback here. For
                // example, position 3 with currentPosition 3 plays, while position 4 only shows
                // its cover image until something else sets up the player.
                if (currentPosition == position) {
                    ((MyVideoPlayer) findView(R.id.jzVideo)).setUp(mediaInfo.getMovUrl(), mediaInfo.getTitle(), 0);
                    videoPlayer.startVideo();
                    // Cleared once playback has been started from here.
                    currentPosition = -1;
                }
            } else {
                // Non-video types show the still image through AppUtils2 instead of a player.
                AppUtils2.loadImage(mContext, mediaInfo.getImgUrl(), (ImageView) findView(R.id.image));
            }
            if (!TextUtils.isEmpty(mediaInfo.getAuthorName())) {
                // The author is shown with a leading @, so "abc" is displayed as "@abc".
                String authorName = "@" + mediaInfo.getAuthorName();
                if (!TextUtils.isEmpty(authorName)) {
                    ((TextView) rootView.findViewById(R.id.author)).setText(authorName);
                }
            }
            if (!TextUtils.isEmpty(mediaInfo.getTitle())) {
                // The title only gates this block; the text shown is the remark, and only when the
                // remark is also non-empty.
                String remark = mediaInfo.getRemark();
                if (!TextUtils.isEmpty(remark)) {
                    ((TextView) rootView.findViewById(R.id.title)).setText(remark);
                }
            }
            // The like button starts in the selected state when the item is already liked.
            findView(R.id.fab_like).setSelected(mediaInfo.isLike());
            // Each listed id gets its own ClickHandler, which dispatches on the view id, so an id
            // bound here but absent from its switch does nothing.
            bindClickListener(R.id.iv_like);
            bindClickListener(R.id.iv_download);
            bindClickListener(R.id.iv_set_desktop);
            bindClickListener(R.id.iv_set_lock);
            bindClickListener(R.id.tv_setLock);
            bindClickListener(R.id.tv_setDesktop);


        } else {
            findView(R.id.frameLayout).setVisibility(View.VISIBLE);
            // Ad items hand the frame and the item's ad id to DrawAdLoader; the loader is kept in
            // a field so onDestroy can drop it.
            adHelper = new DrawAdLoader(mContext);
            adHelper.loadDrawAd((FrameLayout) findView(R.id.frameLayout), mediaInfo.getmAdId());

        }
        // Runs for both branches: the avatar and the like count come from the arguments, not from
        // mediaInfo.
        iconView = (ImageView) findView(R.id.iconView);
        // Circular crop, high priority and no disk caching; the launcher background is shown while
        // loading and when loading fails.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ic_launcher_background).error(R.drawable.ic_launcher_background)
                .priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE).transform(new CircleCropTransformation());
        Glide.with(getContext()).asDrawable().load(iconUrl).apply(options).into(iconView);
        likeCountView = (TextView) findView(R.id.like_count);
        // The raw like count string is formatted by AppPrefs.formatPlayCount before display.
        likeCountView.setText(AppPrefs.formatPlayCount(likeCount));

        return rootView;
    }

    /**
     * Requires rootView to be inflated and the id to exist in the current layout, because the
     * found view is used directly.
     */
    public void bindClickListener(int id) {
        rootView.findViewById(id).setOnClickListener(new ClickHandler());
    }

    /**
     * Inner class, so it reads the fragment's mediaInfo and type when the click happens rather
     * than when the listener was bound.
     */
    public class ClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.iv_like:
                    // Sends the toggled like state; the reply goes to MediaLikeResponseListener,
                    // which holds this fragment.
                    ServerApi.addOperation(mediaInfo, !mediaInfo.isLike(), type, new MediaLikeResponseListener(MediaChildAdFragment.this));
                    break;
                case R.id.iv_download:
                    boolean granted_download = checkStoragePermission(MediaChildAdFragment.this);
                    // When a permission is missing, the dialog is shown and the action stops; the
                    // user has to tap again after granting.
                    if (!granted_download) return;
                    sendOperation(MediaChildAdFragment.this, mediaInfo, 5, type);
                    break;
                case R.id.iv_set_desktop:
                    boolean grantedWall = checkStoragePermission(
                            MediaChildAdFragment.this);
                    if (!grantedWall) return;
                    Fragment fragment = MediaChildAdFragment.this;
                    boolean flag = true;
                    // Writing system settings is a separate special access; without it this
                    // package's settings screen is opened and the action stops.
                    if (!Settings.System.canWrite(fragment.getActivity())) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + fragment.getActivity().getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        fragment.startActivity(intent);
                        flag = false;
                    }
                    if (!flag) {
                        return;
                    }
                    ((SetOperationListener) getActivity()).onOperation(new SetOperationBean(mediaInfo.getId(), mediaInfo.getImgUrl(), 7, 0));
                    break;

                case R.id.iv_set_lock:
                    boolean granted_lock = checkStoragePermission(MediaChildAdFragment.this);
                    if (!granted_lock) return;
                    sendOperation(MediaChildAdFragment.this, mediaInfo, 9, type);
                    break;
                case R.id.tv_setDesktop:
                    boolean granted = checkStoragePermission(MediaChildAdFragment.this);
                    if (!granted) return;
                    sendOperation(MediaChildAdFragment.this, mediaInfo, 2, type);
                    break;

                case R.id.tv_setLock:
                    boolean grantedSetLock = checkStoragePermission(MediaChildAdFragment.this);
                    if (!grantedSetLock) return;
                    sendOperation(MediaChildAdFragment.this, mediaInfo, 3, type);
                    break;
            }
        }
    }

    public final View findView(int id) {
        return rootView.findViewById(id);
    }

    /**
     * Wraps the item's id and image URL in a SetOperationBean for the host activity. Operation 5
     * also records the item in the AppPrefs video history before forwarding.
     */
    public static void sendOperation(MediaChildAdFragment instance, MediaDetailsInfo data, int operation, int type) {
        if (operation == 5) {
            AppPrefs.saveVideoHistory(instance.getActivity(), data);
        }
        ((SetOperationListener) instance.getActivity()).onOperation(new SetOperationBean(data.getId(), data.getImgUrl(), operation, type));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player's media interface with the view; videoPlayer is set only for video
        // items, so other pages skip this.
        if (videoPlayer != null && videoPlayer.mediaInterface != null) {
            videoPlayer.mediaInterface.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the ad loader reference when the fragment itself is destroyed.
        if (this.adHelper != null) {
            adHelper = null;
        }
        if (this.adManager != null) {
            adManager = null;
        }
    }

    /**
     * Returns true only when both READ and WRITE external storage are granted. Otherwise it sets
     * the dialog message, gives the dialog a MediaChildPermissionCallback bound to this fragment,
     * shows it through the parent fragment manager and returns false so the caller stops.
     */
    public static boolean checkStoragePermission(MediaChildAdFragment instance) {
        boolean granted = false;
        int permission1 = instance.requireActivity().checkSelfPermission(READ_EXTERNAL_STORAGE);
        int permission2 = instance.requireActivity().checkSelfPermission(WRITE_EXTERNAL_STORAGE);
        if (permission1 == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        } else {
            instance.permissionDialog.setMessage("设置壁纸/锁屏需要允许写入，修改所有文件，才可继续使用");

            instance.permissionDialog.callback = new MediaChildPermissionCallback(instance);
            // A new transaction is used on each call; because the dialog instance is shared, its
            // message and callback belong to the latest request.
            instance.permissionDialog.show(instance.getParentFragmentManager().beginTransaction(), "dialog");
        }
        return granted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            // Only request code 0 is handled, and only the first result is checked; a denial shows
            // a toast and opens this app's details settings screen.
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "获取权限失败，请允许存储权限后再试", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), (String) null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }


}
