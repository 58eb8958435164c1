/*
 * Moves the ring screen's pager to the page whose index equals the chosen category's id.
 */
package app.listeners

import com.qg.music.wanneng.bean.RingCategory
import com.qg.music.wanneng.fragment.RingFragmentK

class RingCategoryTabAction(private val fragment: RingFragmentK) : Function1<RingCategory, Unit>{
    override fun invoke(category: RingCategory) {
        fragment.binding.viewPager.currentItem = category.id
    }
}
