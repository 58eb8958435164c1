/*
 * Shows one page per ring category, each page holding a vertical song list loaded from the server
 * page by page. On a category's first bind, convert creates a MusicListAdapterK, wires its click
 * and load-more listeners, stores it in adapterCache under the category id and then requests the
 * first page. Later binds reuse the cached adapter and the songs it already holds. loadMusic and
 * MusicListCallback form the fetch loop: each response is added to that same cached adapter and
 * decides whether more pages may load.
 */
package com.qg.music.wanneng.adapter

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ring.select.RingLoadMoreListener
import app.ring.select.RingSelectCallback
import com.qg.music.wanneng.R
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder
import com.qg.music.wanneng.bean.MusicBean
import com.qg.music.wanneng.bean.MusicListBean
import com.qg.music.wanneng.bean.RingCategory
import com.qg.music.wanneng.net.ServerApi
import com.qg.music.wanneng.net.interceptors.OnResponseListener

class RingVpAdapterK(val ringCategory: List<RingCategory>) :
    BaseQuickAdapter<RingCategory, BaseViewHolder>(R.layout.item_pager_category, ringCategory) {

    /**
     * Keyed by RingCategory.id, so two categories with the same id would share one song list.
     */
    @JvmField
    var adapterCache = mutableMapOf<Int, MusicListAdapterK>()
    @JvmField
    var selectedPosition: Int = -1
    var onSongSelected: ((MusicBean, List<MusicBean>) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: RingCategory) {
        val recyclerView = helper.getView(R.id.container) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // Rebinding a recycled page with a cached adapter skips the network request, so scrolling
        // back keeps the songs already loaded.
        if (adapterCache[item.id] != null) {
            recyclerView.adapter = adapterCache[item.id]
        } else {
            val musicAdapter = MusicListAdapterK(mutableListOf()).apply {
                onMusicClick = RingSelectCallback(this@RingVpAdapterK, item)
            }
            recyclerView.adapter = musicAdapter
            musicAdapter.requestLoadMoreListener = RingLoadMoreListener(musicAdapter, this, item)
            musicAdapter.nextLoadEnable = true
            musicAdapter.loadMoreEnabled = true
            musicAdapter.loading = false
            // The adapter must be cached before loadMusic runs, because loadMusic looks it up in
            // adapterCache and returns without any request when it is missing.
            adapterCache[item.id] = musicAdapter
            this.loadMusic(item)
        }
    }

    fun loadMusic(ringCategory: RingCategory) {
        val musicListAdapter = adapterCache[ringCategory.id] ?: return
        // The response goes to a callback bound to this one adapter, so results never land in
        // another category's list.
        ServerApi.getMusic(ringCategory.id, musicListAdapter.defaultSpan, MusicListCallback(musicListAdapter))
    }

    class MusicListCallback(private val musicListAdapter: MusicListAdapterK) : OnResponseListener {
        override fun onError(errorCode: String?, msg: String?, obj: String?) {
            Log.d("zyz", "onError: $errorCode $msg")
            musicListAdapter.loadMoreFail()
        }

        /**
         * A null response is ignored. A bean with a null list still updates the last-page flag
         * passed to setEnableLoadMore.
         */
        override fun onSuccess(obj: Any?) {
            obj?.let {
                val bean = obj as MusicListBean
                musicListAdapter.loadMoreComplete()
                val list = bean.list
                if (list != null) {
                    musicListAdapter.addData(list)
                }
                musicListAdapter.setEnableLoadMore(!bean.isLastPage)
            }
        }
    }
}
