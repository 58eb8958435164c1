/*
 * Shows the ranking page in two states: a first-level category list and a second-level song list
 * for one category. onViewCreated only starts ServerApi.getRankMusicList with a
 * RankMusicCategoryListener built with this fragment. showCategory reads isSecondPage to choose
 * which layout is visible, so the flag has to be set before calling it. It also uses musicAdapter,
 * which is lateinit and not assigned in this class.
 */
package com.qg.music.wanneng.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qg.music.wanneng.adapter.MusicCategoryAdapterK
import com.qg.music.wanneng.adapter.MusicListAdapterK
import com.qg.music.wanneng.base.BaseFragmentK
import com.qg.music.wanneng.bean.MusicBean
import com.qg.music.wanneng.bean.MusicCategory
import com.qg.music.wanneng.databinding.FragmentRankMusicBinding
import com.qg.music.wanneng.net.ServerApi
import ad.sdk.AdSdk
import ad.callback.AdListener
import app.listeners.RankMusicCategoryListener

/**
 * 排行榜页面
 */
class RankMusicFragment : BaseFragmentK() {

    lateinit var binding: FragmentRankMusicBinding

    lateinit var categoryAdapter: MusicCategoryAdapterK
    lateinit var musicAdapter :MusicListAdapterK
    /**
     * 当前展示二级页面的标志
     * 默认 false : 展示一级页面
     * true : 展示二级页面
     */
    @JvmField
    var isSecondPage = false

    @JvmField
    var musicList = mutableListOf<MusicBean>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentRankMusicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ServerApi.getRankMusicList(RankMusicCategoryListener(this))
    }

    /**
     * 展示分类
     * @param categoryItem 分类子项
     */
    fun showCategory(categoryItem: MusicCategory.MusicCategoryItem?){
        // When isSecondPage is true, the more-view shows and the title and rank list hide; when it
        // is false, all three are reversed.
        binding.clMoreView.visibility = if(isSecondPage) View.VISIBLE else View.GONE
        binding.tvTitle.visibility = if(isSecondPage) View.GONE else View.VISIBLE
        //区分布局
        binding.rvRank.visibility = if(isSecondPage) View.GONE else View.VISIBLE

        // A null item changes only visibility and keeps the songs already in musicList. A non-null
        // item replaces them in place and refreshes the adapter.
        if(categoryItem != null){
            binding.firstTextView.text = categoryItem.categoryName
            musicList.clear()
            musicList.addAll(categoryItem.musicBeans)
            musicAdapter.notifyDataSetChanged()
        }
        // An interstitial is requested on every call made on the second page, even with a null
        // item; only its errors and success are logged.
        if(isSecondPage){
            AdSdk.showSplash(requireContext(), "cp7", "榜单二级页面插屏", object :
                AdListener {
                override fun show() {
                }

                override fun onClose() {
                }

                override fun onError(code: Int, error: String) {
                    Log.d("zyz", "error: $code $error")
                }

                override fun success() {
                    Log.d("zyz", "success: ")
                }
            })
        }
    }
}
