package app.ring.select

import com.qg.music.wanneng.adapter.RingVpAdapterK
import com.qg.music.wanneng.bean.MusicBean
import com.qg.music.wanneng.bean.RingCategory

/**
 * 铃声选择回调函数（当用户点击某首歌曲时触发）
 *
 * - 将当前铃声分类 ID 记录到 RingVpAdapterK 的 selectedPosition 中。
 * - 将点击的歌曲和列表传递给 onSongSelected 回调。
 */
class RingSelectCallback(
    private val adapter: RingVpAdapterK,
    private val category: RingCategory
) : (MusicBean, List<MusicBean>) -> Unit {

    /**
     * 实现 Function2 接口的 invoke 方法
     * @param music 当前点击的铃声数据
     * @param list 与点击铃声一同传递的列表
     */
    override fun invoke(music: MusicBean, list: List<MusicBean>) {
        // 记录当前铃声分类 ID
        adapter.selectedPosition = category.id
        // 调用外部传递的回调函数，并将当前选项和列表传递给它
        adapter.onSongSelected?.invoke(music, list)
    }
}
