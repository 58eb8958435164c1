/*
 * Binds a flat list of MusicBean to mc_item rows that show a cover, a title and a check icon.
 * Selection is kept by list position in selectedPosition, where -1 means none. A tap passes the
 * track and the whole list to onMusicClick.
 */
package com.qg.music.wanneng.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.qg.music.wanneng.R
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder
import com.qg.music.wanneng.bean.MusicBean

import app.util.AppUtils2

class MusicListAdapterK(@JvmField val musicList: MutableList<MusicBean>) :
    BaseQuickAdapter<MusicBean, BaseViewHolder>(R.layout.mc_item, musicList) {
    @JvmField
    var selectedPosition = -1
    @JvmField
    var defaultSpan = 1
    @JvmField
    var onMusicClick: ((MusicBean, List<MusicBean>) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: MusicBean) {
        val musicBean = item as MusicBean
        val coverUrl = musicBean.muImg
        if (coverUrl==null || coverUrl.isBlank()) holder.getView<ImageView>(R.id.mc_cover).setImageResource(R.drawable.music_cover)
            else AppUtils2.loadImage(mContext, musicBean.muImg, holder.getView(R.id.mc_cover))
        holder.getView<TextView>(R.id.mc_title).text = musicBean.muTitle
        // indexOf returns the first equal element, so if beans repeat, only the first copy can
        // show as checked. It also scans the list on every bind.
        holder.getView<ImageView>(R.id.mc_ischecked).isSelected = selectedPosition == musicList.indexOf(musicBean)
        holder.getView<View>(com.svkj.lib_trackz.R.id.cl_root).setOnClickListener {
            onMusicClick?.invoke(musicBean, musicList)
        }
    }

    /**
     * 用于音乐列表item的选中状态改变
     */
    fun setSelectedPosition(newPosition: Int) {
        // For example, moving from 2 to 5 re-binds rows 2 and 5, moving from -1 to 3 re-binds only
        // row 3, and setting the same position does nothing.
        if (selectedPosition == newPosition) return
        val deselectIndex = selectedPosition // 保存旧的选中位置
        selectedPosition = newPosition
        if (deselectIndex != -1) notifyItemChanged(deselectIndex)
        if (newPosition != -1) notifyItemChanged(selectedPosition)
    }
}
