/*
 * Defines a RecyclerView adapter whose holder wraps ListitemMyDatasBinding and exposes its ring,
 * wallpaper, group, collect, download and empty-state views. getItemCount returns 0, so
 * RecyclerView never lays out a row and neither bind method is reached in normal use. The payload
 * overload reacts only to the Int payload 100, which selects the ring and ring-download texts and
 * deselects the two wallpaper texts.
 */
package com.qg.music.wanneng.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.qg.music.wanneng.databinding.ListitemMyDatasBinding

class MyDatasListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListitemMyDatasBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyHolder(binding)
    }

    override fun getItemCount(): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MyHolder
        Log.d("lzy", "onBindViewHolder: $position")
        throw NullPointerException()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as MyHolder
        super.onBindViewHolder(holder, position, payloads)
        // Only the first payload is checked. A call such as notifyItemChanged(pos, 100) delivers
        // [100], and any other value or type is ignored.
        if (payloads.isNotEmpty() && payloads[0] is Int) {
            if (payloads[0] == 100) {
                holder.ringText.isSelected = true
                holder.wallpaperText.isSelected = false
                holder.ringDownloadText.isSelected = true
                holder.wallpaperDownloadText.isSelected = false
            }
        }
    }

    /**
     * The holder looks up each view from the binding once, so later binds reuse these references.
     */
    class MyHolder(val binding: ListitemMyDatasBinding) : RecyclerView.ViewHolder(binding.root) {
        val ringGroupLayout = binding.clRingGroup
        val ringText = binding.tvRing
        val ringDownloadText = binding.tvRingDownload
        val wallpaperText = binding.tvWallpaper
        val wallpaperDownloadText = binding.tvWallpaperDownload
        val groupRecycler = binding.rvGroup
        val addGroupText = binding.tvAddGroup
        // 收藏
        val collectLayout = binding.clCollect
        val collectRecycler = binding.rvCollect
        val collectDownloadRecycler = binding.rvCollectDownload
        val downloadLayout = binding.clDownload
        val emptyLayout = binding.llEmpty
        val emptyTipsText = binding.tvEmptyTips
    }
}
