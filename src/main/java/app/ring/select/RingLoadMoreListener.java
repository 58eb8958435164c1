/*
 * Links a list's load-more event to the ring page adapter. Each request adds one to the list
 * adapter's defaultSpan, then asks RingVpAdapterK to load ring music for the captured category.
 * Each listener is bound to a single category and a single list adapter, both fixed at
 * construction.
 */
package app.ring.select;

import com.qg.music.wanneng.adapter.MusicListAdapterK;
import com.qg.music.wanneng.adapter.RingVpAdapterK;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.bean.RingCategory;

/**
 * Load-more hook: onLoadMoreRequested() fetches the next page of ringCategory.
 */
public final class RingLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final MusicListAdapterK musicListAdapter;
    public final RingVpAdapterK ringVpAdapter;
    public final RingCategory ringCategory;

    public RingLoadMoreListener(MusicListAdapterK musicListAdapterK, RingVpAdapterK ringVpAdapterK, RingCategory ringCategory) {
        this.musicListAdapter = musicListAdapterK;
        this.ringVpAdapter = ringVpAdapterK;
        this.ringCategory = ringCategory;
    }

    // 加载下一页铃声
    @Override
    public final void onLoadMoreRequested() {
        MusicListAdapterK musicListAdapterK = this.musicListAdapter;
        RingVpAdapterK ringVpAdapterK = this.ringVpAdapter;
        RingCategory ringCategory = this.ringCategory;
        // defaultSpan is advanced before loadMusic runs, so the load sees the new value.
        musicListAdapterK.defaultSpan++;
        // The same RingCategory object is passed on every request; only defaultSpan changes
        // between calls.
        ringVpAdapterK.loadMusic(ringCategory);
    }
}
