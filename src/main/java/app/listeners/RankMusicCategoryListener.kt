/*
 * Handles the category response for the ranking screen by wiring up both of the fragment's lists.
 * Errors are only logged, and a null or non-MusicCategory result is dropped without changing
 * anything. On success, the detail categories fill the second list and the fragment's own music
 * list fills the first. A song tap in either list starts the player with that song and its list.
 */
package app.listeners

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.qg.music.wanneng.activity.PlayMusicActivity
import com.qg.music.wanneng.adapter.MusicCategoryAdapterK
import com.qg.music.wanneng.adapter.MusicListAdapterK
import com.qg.music.wanneng.bean.MusicCategory
import com.qg.music.wanneng.fragment.RankMusicFragment
import com.qg.music.wanneng.net.interceptors.OnResponseListener

class RankMusicCategoryListener(private val fragment: RankMusicFragment) :
    OnResponseListener {
    override fun onError(code: String?, message: String?, data: String?) {
        Log.d("zyz", "onError: $code $message")
    }

    override fun onSuccess(o: Any?) {
        o ?: return

        if (o is MusicCategory) {
            // Tapping the divider triggers a refresh through this fragment.
            fragment.binding.divider.setOnClickListener(RankMusicRefreshClickListener(fragment))
            val detail = o.detailCategory

            fragment.binding.secondRecyclerView.layoutManager =
                LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, false)
            // The adapter is stored on the fragment, not kept locally, so the fragment's own
            // methods can reach it.
            fragment.categoryAdapter = MusicCategoryAdapterK(detail).apply {
                // A category tap marks the fragment as being on its second page before showing
                // that category.
                onCategoryClick = { c: MusicCategory.MusicCategoryItem ->
                    fragment.isSecondPage = true
                    fragment.showCategory(c)
                }
                onMusicClick = { bean, beans ->
                    PlayMusicActivity.startWithList(fragment.requireContext(), bean, beans)
                }
            }
            fragment.binding.secondRecyclerView.adapter = fragment.categoryAdapter

            fragment.binding.firstRecyclerView.layoutManager =
                LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, false)
            fragment.musicAdapter = MusicListAdapterK(fragment.musicList).apply {
                onMusicClick = { bean, beans ->
                    PlayMusicActivity.startWithList(fragment.requireContext(), bean, beans)
                }
            }
            fragment.binding.firstRecyclerView.adapter = fragment.musicAdapter


            // Runs last, after both adapters are installed on the fragment, with no category
            // chosen.
            fragment.showCategory(null)
        }
    }
}
