/*
 * Hosts a vertical ViewPager2 of MediaChildAdFragment pages built from a list passed in the
 * arguments, with pull-to-refresh and two bound set actions. onCreateView reads the list, start
 * index, page and category from the Bundle and hands the list to MediaAdFragmentAdapter. Page
 * changes and refreshes go to listener objects that hold this fragment. loadMediaList either
 * appends a stored local list or asks the server for a page of a category. The set actions check
 * all-files, storage and write-settings access before sending a SetOperationBean to the host
 * activity.
 */
package com.qg.music.wanneng.fragment;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.adapter.MediaAdFragmentAdapter;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.bean.SetOperationBean;
import com.qg.music.wanneng.net.ServerApi;
import com.qg.music.wanneng.widget.MyVideoPlayer;

import java.util.ArrayList;

import app.listeners.MediaRefreshListener;
import app.listeners.MediaPageChangeCallback;
import app.listeners.MediaResponseListener;
import app.callbacks.SetOperationListener;
import app.util.AppUtils2;
import app.util.AppPrefs;

public class MediaFragment extends Fragment {
    @BindView(R.id.viewPager_2)
    public ViewPager2 viewPager2;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    public Unbinder unbinder;
    public int type;//0 视频，1，图片
    public int categoryId;
    /**
     * The same list object goes to the adapter; loadMediaList appends to it and then passes it to
     * updateItems.
     */
    public ArrayList<MediaDetailsInfo> mediaList = new ArrayList<>();
    /**
     * Index of the page in view; onResume and both click actions read the item at this index.
     */
    public int currentIndex = 0;
    public MediaAdFragmentAdapter pagerAdapter;
    /**
     * Set once a stored list has been loaded whole, so no next page is fetched for it.
     */
    public boolean loaded = false;

    /**
     * -1 when the argument is absent. When categoryId is -1, loadMediaList uses page 0 to choose
     * the video history and any other value to choose the wallpaper collection.
     */
    public int page = -1;
    public int offset = 0;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.viewpager, null);
        // ButterKnife binds viewPager2, swipeRefreshLayout and the clickView listeners from this
        // view, so none of them may be used before this call.
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            type = (int) getArguments().get("type");
            mediaList = (ArrayList<MediaDetailsInfo>) getArguments().get("list");
            currentIndex = (int) getArguments().get("position");
            page = getArguments().getInt("page", -1);
            categoryId = getArguments().getInt("categoryId");
            mediaList = mediaList == null ? null : mediaList;
        }

        swipeRefreshLayout.setOnRefreshListener(new MediaRefreshListener(this));
        pagerAdapter = new MediaAdFragmentAdapter(getActivity(), this, mediaList, type);
        // Keeps three pages on each side alive, so neighbouring children and their players stay
        // built while the user scrolls.
        viewPager2.setOffscreenPageLimit(3);
        viewPager2.setAdapter(pagerAdapter);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);//设置纵向
        viewPager2.registerOnPageChangeCallback(new MediaPageChangeCallback(this));

        // Jumps to the opened item without animation; this must follow setAdapter so that the
        // index exists.
        viewPager2.setCurrentItem(currentIndex, false);
        return view;
    }

    /**
     * Static, so listeners holding the fragment can call it. For any categoryId other than -1, the
     * page is requested from ServerApi with the fragment's type and page, and the reply goes to
     * MediaResponseListener.
     */
    public static void loadMediaList(MediaFragment fragment) {
        int categoryId = fragment.categoryId;

        if (categoryId == -1) {
            ArrayList<MediaDetailsInfo> temp = new ArrayList<>();

            if (fragment.page == 0)
                temp.addAll(AppPrefs.getVideoHistory(fragment.requireContext()));
            else
                temp.addAll(AppPrefs.getWallpaperCollection(fragment.requireContext()));

            // Appends to whatever mediaList already holds rather than replacing it.
            fragment.mediaList.addAll(temp);
            // A stored list comes whole, so no next page is asked for.
            fragment.loaded = true;

            ArrayList<MediaDetailsInfo> list = fragment.mediaList == null ? null : fragment.mediaList;
            fragment.mediaList = list;
            // The adapter receives the same list object, so the appended items become pages.
            fragment.pagerAdapter.updateItems(list);
        } else {
            ServerApi.getResourceListByCategoryId(fragment.type, fragment.page, categoryId, new MediaResponseListener(fragment));
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Looks up the child at currentIndex in the adapter's fragments map. Playback restarts
        // from the movie URL only for a video item (layout type 0 and fragment type 0) whose view
        // has been built.
        MediaAdFragmentAdapter adapter = pagerAdapter;
        int p = currentIndex;

        if (adapter.fragments.containsKey(p) && adapter.fragments.get(p) != null) {
            MediaChildAdFragment fragment = adapter.fragments.get(p);
            MediaDetailsInfo data = fragment.mediaInfo;
            if (data != null && fragment.rootView != null && data.getLayoutType() == 0 && fragment.type == 0) {
                ((MyVideoPlayer) fragment.findView(R.id.jzVideo)).setUp(fragment.mediaInfo.getMovUrl(), fragment.mediaInfo.getTitle(), 0);
                ((MyVideoPlayer) fragment.findView(R.id.jzVideo)).startVideo();
            }
        }
    }

    @OnClick({R.id.tv_setDesktop, R.id.tv_setLock})
    public void clickView(View v) {
        // On SDK 30 and later, all-files access through Environment.isExternalStorageManager is
        // required before the storage permissions are checked.
        int sdk = Build.VERSION.SDK_INT;

        switch (v.getId()) {
            case R.id.tv_setLock:
                if (sdk >= 30) {
                    // Without all-files access, its system screen is opened and the action stops;
                    // the user must tap again.
                    if (!Environment.isExternalStorageManager()) {
                        Intent intent_video = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        startActivity(intent_video);
                        return;

                    } else {
                        if (getActivity().checkSelfPermission(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                                getActivity().checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // Requests both storage permissions through the activity with code 0
                            // and stops this click.
                            ActivityCompat.requestPermissions(getActivity(), new String[]
                                    {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, 0);
                            return;
                        }
                        // Even with storage granted, write-settings access is still required; only
                        // then is operation 8 sent for the current item, with type 0.
                        boolean flag = true;
                        if (!Settings.System.canWrite(getActivity())) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            flag = false;
                        }
                        if (!flag) {
                            return;
                        }

                    }
                    ((SetOperationListener) getActivity()).onOperation(new SetOperationBean(mediaList.get(currentIndex).getId(), mediaList.get(currentIndex).getImgUrl(), 8, 0));

                } else {
                    // Below SDK 30 the same storage and write-settings checks run, without the
                    // all-files step.
                    if (getActivity().checkSelfPermission(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                            getActivity().checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]
                                {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, 0);
                        return;
                    }
                    boolean flag = true;
                    if (!Settings.System.canWrite(getActivity())) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        flag = false;
                    }
                    if (!flag) {
                        return;
                    }
                    ((SetOperationListener) getActivity()).onOperation(new SetOperationBean(mediaList.get(currentIndex).getId(), mediaList.get(currentIndex).getImgUrl(), 8, 0));



                }
                break;
            default:
                break;
            case R.id.tv_setDesktop:
                MediaDetailsInfo data = mediaList.get(currentIndex);
                int type = this.type;
                AppUtils2.checkStoragePermission(getActivity());

                if (sdk >= 30) {
                    // Here a missing all-files access opens its settings screen but does not
                    // return, so the watch report at the end of the case still runs.
                    if (!Environment.isExternalStorageManager()) {
                        System.out.println("SDK==========:!Environment.isExternalStorageManager()" + !Environment.isExternalStorageManager());
                        Intent intent_video = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        startActivity(intent_video);

                    } else {
                        // With both permissions granted, operation 2 is sent with this fragment's
                        // type; write-settings access is not checked on this path.
                        if (getActivity().checkSelfPermission(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                && getActivity().checkSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            ((SetOperationListener) getActivity()).onOperation(new SetOperationBean(data.getId(), data.getImgUrl(), 2, type));
                        } else {
                            // Requested through the fragment with code 0, so the answer arrives in
                            // onRequestPermissionsResult below.
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                        }


                    }

                } else {
                    if (getActivity().checkSelfPermission(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && getActivity().checkSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        ((SetOperationListener) getActivity()).onOperation(new SetOperationBean(data.getId(), data.getImgUrl(), 2, type));
                    } else {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                    }


                }
                // Reports the current item with the type as a string, so type 1 is sent as "1";
                // this runs after every branch of this case.
                ServerApi.postServerWatch(type + "",mediaList.get(currentIndex).getId());
                break;
        }
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
        // Clears the bound views and click listeners; unbinder is assigned only in onCreateView.
        unbinder.unbind();


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            // Only request code 0 is handled, and only the first result is checked; a denial shows
            // a toast and opens this app's details settings screen.
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "获取权限失败，请允许存储权限后再试", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pauses the current Jzvd player while the fragment is paused; onResume starts the current
        // video again.
        Jzvd.goOnPlayOnPause();

    }

}
