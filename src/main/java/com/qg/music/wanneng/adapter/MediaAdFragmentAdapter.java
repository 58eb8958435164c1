/*
 * Backs a ViewPager2 feed in which each page is a MediaChildAdFragment built from one
 * MediaDetailsInfo, with created fragments cached by position in fragments. playCurrent takes a
 * page position: it starts that page's video, attaches an ad holder once the stored feedUse
 * counter is above 5, and counts a swipe whenever the position changes. Page identity comes from
 * item hash codes, which getItemId records in itemIds for containsItem to check.
 */
package com.qg.music.wanneng.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.fragment.MediaChildAdFragment;
import com.qg.music.wanneng.widget.MyVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;

import app.ads.ContextHolder;
import app.util.AppPrefs;

public class MediaAdFragmentAdapter extends FragmentStateAdapter {

    public Context context;
    /**
     * Holds the caller's list itself rather than a copy, so outside changes to it show up here; a
     * null list leaves the empty default.
     */
    public ArrayList<MediaDetailsInfo> items = new ArrayList<>();

    public int type = 0;

    public HashMap<Integer, MediaChildAdFragment> fragments = new HashMap<>();

    public MediaAdFragmentAdapter(Context context, @NonNull Fragment fragment, ArrayList<MediaDetailsInfo> items, int type) {
        super(fragment);
        this.context = context;
        if (items != null)
            this.items = items;
        this.type = type;
    }

    /**
     * Starts at -1, so a first call with any real position counts as a page change.
     */
    public int currentPosition = -1;

    public void playCurrent(int position) {
        //播放当前
        if (fragments.containsKey(position) && fragments.get(position) != null) {
            System.out.println("play===========:");
            MediaChildAdFragment fragment = fragments.get(position);
            System.out.println("播放play");
            MediaDetailsInfo data = fragment.mediaInfo;
            // Video starts only for a content item (layout type 0) on a video-type fragment whose
            // view exists; positions without a cached fragment are skipped.
            if (data != null && fragment.rootView != null && data.getLayoutType() == 0 && fragment.type == 0) {
                System.out.println("播放startVideo");
                ((MyVideoPlayer) fragment.findView(R.id.video_view)).setUpVideo(fragment.mediaInfo.getMovUrl(), fragment.mediaInfo.getTitle(), 0);
                ((MyVideoPlayer) fragment.findView(R.id.video_view)).startVideo();
            }
        }


        // The counter is read before this call adds to it: stored values 0 through 5 set up no ad,
        // and the call that reads 6 is the seventh page change.
        int number = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).getInt("feedUse", 0);
        if (number > 5) {

            //加载广告
            if (fragments.containsKey(position) && fragments.get(position) != null) {
                MediaChildAdFragment fragment = fragments.get(position);
                // Grouping is (no context OR (app config present AND value not 1)), and then AND
                // no adManager yet.
                if ((fragment.getContext() == null
                        || AppPrefs.getAppConfig(fragment.getActivity()) != null
                        && AppPrefs.getAppConfig(fragment.getActivity()).getValue() != 1)
                        && fragment.adManager == null) {
                    MediaDetailsInfo data = fragment.mediaInfo;
                    // adManager is created at most once per fragment; a fragment that already has
                    // one is left alone.
                    if (data != null && fragment.rootView != null && data.getLayoutType() == 0 && fragment.adManager == null) {
                        fragment.adManager = new ContextHolder((Activity) fragment.mContext);
                    }
                }
            }

        }

        //滑动次数统计
        if (currentPosition != position) {
            // commit stores the count synchronously and returns only after the write.
            int cnt = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).getInt("feedUse", 0);
            cnt++;
            SharedPreferences.Editor editor = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).edit();
            editor.putInt("feedUse", cnt);
            editor.commit();
        }
        currentPosition = position;
    }

    public void updateItems(ArrayList<MediaDetailsInfo> items) {

        if (items != null)
            this.items = items;
        notifyDataSetChanged();
    }

    public ArrayList<Long> itemIds = new ArrayList<>();

    @Override
    public boolean containsItem(long itemId) {
        // Only ids already handed out by getItemId count as present, and an empty list reports
        // every id as absent.
        return itemIds != null && itemIds.size() > 0 && itemIds.contains(itemId);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Fragments are cached by position. The cached one is returned only while it still holds
        // the item at that position.
        if (fragments.containsKey(position) && fragments.get(position) != null
                && fragments.get(position).getArguments() != null
                && items.get(position).equals(fragments.get(position).getArguments().getSerializable("data"))) {
            return fragments.get(position);
        }
        MediaChildAdFragment fragment = new MediaChildAdFragment();
        Bundle bundle = new Bundle();
        // The bundle carries the item, its position, the adapter type, currentPosition as of
        // creation, the avatar URL and the like count.
        bundle.putSerializable("data", items.get(position));
        bundle.putInt("position", position);
        bundle.putInt("type", type);
        bundle.putInt("currentPosition",currentPosition);
        bundle.putString("iconUrl", items.get(position).getAhthorAvatar());
        bundle.putString("likeCount", items.get(position).getLikeCount());
        fragment.setArguments(bundle);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode widened to long, so equal items share an id; every call
        // appends to itemIds, duplicates included.
        long id = items.get(position).hashCode();
        itemIds.add(id);
        return id;
    }


}
