/*
 * Defines a RecyclerView adapter whose view holders inflate listitem_ring through data binding and
 * expose its cover, buttons and text views. onCreateViewHolder builds a MyHolder from the binding,
 * and the holder reads each view from the binding once, when it is constructed.
 */
package com.qg.music.wanneng.adapter.ring

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.qg.music.wanneng.R
import com.qg.music.wanneng.databinding.ListitemRingBinding

class RingListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MyHolder
        Log.d("zyz", "onBindViewHolder: " + position)
        // No item data is ever set
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself. Passing the
        // default binding component keeps any app-wide binding adapters in effect.
        val binding: ListitemRingBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.listitem_ring,
            parent,
            false,
            DataBindingUtil.getDefaultComponent()
        )
        return MyHolder(binding)
    }

    override fun getItemCount(): Int {
        // No item data is ever set
        throw NullPointerException()
    }

    /**
     * Keeping each view in a field spares a binding lookup on every bind.
     */
    class MyHolder(val binding: ListitemRingBinding) : RecyclerView.ViewHolder(binding.root) {
        val coverImage: ImageView = binding.imgCover
        val moreButton: ImageView = binding.imgMore
        val operationButton: ImageView = binding.imgOperation
        val countsText: TextView = binding.tvCounts
        val durationText: TextView = binding.tvDuration
        val nameText: TextView = binding.tvName
        val singerText: TextView = binding.tvSinger
    }
}
