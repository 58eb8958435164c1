/*
 * Builds the ringtone page: a horizontal strip of category tabs above a ViewPager2 with one page
 * per category. Both are fed the same categoryList. Tab clicks go to RingCategoryTabAction and
 * song selection goes to RingPlayAction, each built with this fragment. Swiping to a page scrolls
 * the strip so the matching tab is on screen.
 */
package com.qg.music.wanneng.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.qg.music.wanneng.MyApplication
import com.qg.music.wanneng.adapter.RingCategoryAdapterK
import com.qg.music.wanneng.adapter.RingVpAdapterK
import com.qg.music.wanneng.base.BaseFragmentK
import com.qg.music.wanneng.bean.RingCategory
import com.qg.music.wanneng.databinding.FragmentRingKtBinding
import java.util.ArrayList
import app.listeners.RingCategoryTabAction
import app.listeners.RingPlayAction

/**
 * description：铃声faragment
 */
class RingFragmentK : BaseFragmentK() {
    lateinit var binding: FragmentRingKtBinding

    lateinit var viewPagerAdapter: RingVpAdapterK


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentRingKtBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val categoryList = ArrayList<RingCategory>()
        // The range 0..10 is inclusive, giving eleven categories with ids 0 to 10. Each icon is
        // looked up by name; for example, i = 3 looks up ic_ring_category_3, and getIdentifier
        // returns 0 if no such drawable exists.
        for (i in 0..10) {
            val imageName = "ic_ring_category_$i"
            val resId = MyApplication.getInstance().resources.getIdentifier(imageName, "drawable", MyApplication.getInstance().packageName)
            categoryList.add(RingCategory(i, resId))
        }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter =
            RingCategoryAdapterK(categoryList).apply {
                onCategoryClick = RingCategoryTabAction(this@RingFragmentK)
            }


        // Tabs and pages share indexes because both adapters get the same list, which lets
        // onPageSelected use the page position as the tab position.
        viewPagerAdapter = RingVpAdapterK(categoryList)
        viewPagerAdapter.onSongSelected = RingPlayAction(this)
        binding.viewPager.adapter = viewPagerAdapter
        binding.viewPager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.d("zyz", "onPageSelected: $position")
                val linearLayoutManager = binding.recyclerView.layoutManager
                // This only scrolls the tab strip so that tab is visible.
                linearLayoutManager?.scrollToPosition(position)
            }
        })
    }
}
