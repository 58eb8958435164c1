/*
 * Renders each music category as a row with its title, up to previewCount preview tracks inflated
 * into a LinearLayout, and a play-all button. Tapping a preview calls onMusicClick with that track
 * and the category's full list, and play-all calls onCategoryClick with the category. selectedId
 * decides which preview shows its check icon as selected. setSelectedId re-binds only the rows
 * that contain the old or the new id, so their icons update.
 */
package com.qg.music.wanneng.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.qg.music.wanneng.R
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder
import com.qg.music.wanneng.bean.MusicBean
import com.qg.music.wanneng.bean.MusicCategory

import util.ScreenUtils

import app.util.AppUtils2

class MusicCategoryAdapterK(private val categoryItems: MutableList<MusicCategory.MusicCategoryItem>) :
    BaseQuickAdapter<MusicCategory.MusicCategoryItem, BaseViewHolder>(R.layout.list_item_music_collect, categoryItems) {
    private var selectedId = ""
    @JvmField
    var onMusicClick: ((MusicBean, List<MusicBean>) -> Unit)? = null
    @JvmField
    var onCategoryClick: ((MusicCategory.MusicCategoryItem) -> Unit)? = null
    /**
     * This caps the preview rows per category. For example, 5 tracks give 3 rows, 2 tracks give 2,
     * and an empty list gives none.
     */
    private val previewCount = 3

    override fun convert(holder: BaseViewHolder, item: MusicCategory.MusicCategoryItem) {
        item as MusicCategory.MusicCategoryItem

        val tvMenuTitle = holder.getView<TextView>(R.id.mi_name)
        val listLayout = holder.getView<LinearLayout>(R.id.list_item_container)

        tvMenuTitle.text = item.categoryName

        val layoutCount = if (item.musicBeans.size <= previewCount ) item.musicBeans.size else previewCount
        //循环添加指定个数的选项
        listLayout.removeAllViews() //刷新list，防止重复添加
        for (i in 0 until layoutCount) {
            val itemView = LayoutInflater.from(mContext).inflate(R.layout.mc_item, listLayout, false)
            val mcCover = itemView.findViewById<ImageView>(R.id.mc_cover)
            val mcTitle = itemView.findViewById<TextView>(R.id.mc_title)
            val mcChecked = itemView.findViewById<ImageView>(R.id.mc_ischecked)
            val coverUrl = item.musicBeans[i].muImg
            // A null or blank cover URL falls back to the bundled music_cover drawable instead of
            // loading from the network.
            if (coverUrl==null || coverUrl.isBlank()) mcCover.setImageResource(R.drawable.music_cover)
            else AppUtils2.loadImage(
                mContext, item.musicBeans[i].muImg, mcCover
            )
            mcTitle.text = item.musicBeans[i].muTitle
            // The selected state is matched by track id, not by position, so it still holds if the
            // category list is rebuilt.
            mcChecked.isSelected = (selectedId == item.musicBeans[i].id)

            val layoutParams = itemView.layoutParams as LinearLayout.LayoutParams
            // 16dp is converted to pixels for the current screen density.
            layoutParams.topMargin = ScreenUtils.dp2px(mContext, 16f)
            itemView.layoutParams = layoutParams

            // The lambda captures item and i at bind time, so the tap reports the track at that
            // index of that category.
            itemView.setOnClickListener {
                onMusicClick?.invoke(item.musicBeans[i], item.musicBeans)
            }
            listLayout.addView(itemView, layoutParams)
        }

        holder.getView<View>(R.id.btn_play_all).setOnClickListener {
            onCategoryClick?.invoke(item)
        }
    }
    /**
     * For each category, notifyItemChanged is called once per track whose id equals the new or the
     * old id. A category holding both ids is therefore notified twice for the same index.
     */
    fun setSelectedId(newSelectedId: String) {
        //refresh
        categoryItems.forEachIndexed { index, item ->
            item.musicBeans.forEach {
                if (it.id == newSelectedId)
                    notifyItemChanged(index)
                if (it.id == selectedId)
                    notifyItemChanged(index)
            }
        }
        // This is stored only after the loop, because the loop still needs the old id to refresh
        // the row being deselected.
        selectedId = newSelectedId
    }
}
