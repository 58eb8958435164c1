/*
 * Binds each RingCategory to a ring_category_item that shows the drawable given by bgResourceId.
 * Taps on that image are forwarded to onCategoryClick with the category, and nothing happens while
 * the callback is null.
 */
package com.qg.music.wanneng.adapter

import android.widget.ImageView

import com.qg.music.wanneng.R
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder
import com.qg.music.wanneng.bean.RingCategory

class RingCategoryAdapterK(
    musicList: MutableList<RingCategory>
) :
    BaseQuickAdapter<RingCategory, BaseViewHolder>(R.layout.ring_category_item, musicList) {
    @JvmField
    var onCategoryClick: ((RingCategory) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: RingCategory) {
        val musicBean = item as RingCategory
        holder.getView<ImageView>(R.id.category_image).setImageResource(musicBean.bgResourceId)
        holder.getView<ImageView>(R.id.category_image).setOnClickListener {
            onCategoryClick?.invoke(musicBean)
        }
    }
}
