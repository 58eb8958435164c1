/*
 * Groups songs into three lists and exposes them as titled categories for display.
 */
package com.qg.music.wanneng.bean

class MusicCategory(var douyin: List<MusicBean> = listOf(), var siren: List<MusicBean> = listOf(), var chaoliu: List<MusicBean> = listOf()) {
    class MusicCategoryItem(var categoryName: String, var musicBeans: List<MusicBean>)

    /**
     * Built anew on every read, so each access returns a fresh list of three items in the order
     * douyin, chaoliu, siren, which differs from the constructor order. The items hold the same
     * list references, not copies.
     */
    val detailCategory: MutableList<MusicCategoryItem>
        get() {
            val detailCategory = mutableListOf<MusicCategoryItem>()
            val douyinCategory = MusicCategoryItem( "抖音热门歌曲", this.douyin)
            val chaoliuCategory = MusicCategoryItem( "潮流尝鲜歌曲", this.chaoliu)
            val sirenCategory = MusicCategoryItem("私人订制歌曲", this.siren)
            detailCategory.add(douyinCategory)
            detailCategory.add(chaoliuCategory)
            detailCategory.add(sirenCategory)
            return detailCategory
        }
}
