/*
 * Drives MediaFragment as its ViewPager2 changes page. Each selection counts moves in offset,
 * records currentIndex, has the pager adapter play that page and requests the next page of media
 * when the last item is reached. It shows an insert ad every N moves, then either reports a watch
 * to the server or pauses the Jzvd player. It reads the fragment's mediaList, loaded and page
 * fields, which MediaResponseListener and MediaRefreshListener also write.
 */
package app.listeners;

import android.text.TextUtils;

import androidx.viewpager2.widget.ViewPager2;

import cn.jzvd.Jzvd;

import com.qg.music.wanneng.fragment.MediaFragment;
import com.qg.music.wanneng.net.ServerApi;

import app.ads.WallpaperAdController;
import app.util.AppPrefs;

public class MediaPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MediaFragment mediaFragment;

    public MediaPageChangeCallback(MediaFragment mediaFragment) {
        this.mediaFragment = mediaFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // A list emptied by a refresh has no page to select until the new one arrives.
        if (position >= mediaFragment.mediaList.size()) return;
        // Selecting the position that is already current does not count toward the ad interval.
        if (mediaFragment.currentIndex != position) {
            mediaFragment.offset += 1;
        }
        mediaFragment.currentIndex = position;
        mediaFragment.pagerAdapter.playCurrent(position);
        System.out.println("onPageSelected===" + position);
        // page == -1 turns paging off, and loaded becomes true once the server reports the last
        // page. With 20 items, for example, landing on index 19 bumps page and loads more.
        if (mediaFragment.currentIndex == mediaFragment.mediaList.size() - 1 && !mediaFragment.loaded && mediaFragment.page != -1) {
            mediaFragment.page++;
            MediaFragment.loadMediaList(mediaFragment);
        }

        // With a configured count of 5, moves 5, 10 and 15 each show an ad. A count of zero throws
        // ArithmeticException.
        if (mediaFragment.offset % AppPrefs.getAppConfig(mediaFragment.getActivity()).getForceAdICount() == 0) {
            WallpaperAdController ctrl = new WallpaperAdController(mediaFragment.getActivity());
            ctrl.showInsertAd();
        }
        if (position + 1 < mediaFragment.mediaList.size()) {
            if (mediaFragment.mediaList.get(position + 1).getLayoutType() == 0) {
                String url = mediaFragment.mediaList.get(position + 1).getMovUrl();
                if (!TextUtils.isEmpty(url)) {
                    url.startsWith("http");
                }
            }
        }
        // Layout type 0 items report a watch to the server; other items call
        // Jzvd.goOnPlayOnPause().
        if (mediaFragment.mediaList.get(position).getLayoutType() == 0) {
            ServerApi.postServerWatch(mediaFragment.type + "", mediaFragment.mediaList.get(position).getId());
        } else {
            Jzvd.goOnPlayOnPause();
        }
    }
}
