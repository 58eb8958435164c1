/*
 * Opens the music player from the local music list, passing the tapped song together with the
 * whole list it came from.
 */
package app.listeners

import com.qg.music.wanneng.activity.PlayMusicActivity
import com.qg.music.wanneng.bean.MusicBean
import com.qg.music.wanneng.fragment.LocalMusicFragment

class LocalPlayAction(private val fragment: LocalMusicFragment) : Function2<MusicBean, List<MusicBean>, Unit> {
    override fun invoke(bean : MusicBean, list: List<MusicBean>) {
        PlayMusicActivity.startWithList(fragment.requireContext(), bean, list)
    }
}
