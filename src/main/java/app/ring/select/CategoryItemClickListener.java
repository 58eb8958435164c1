/*
 * Handles a tap on one song inside a category. It looks up the song at the captured position and
 * marks its id as selected in the adapter. It then passes the song and the category's whole song
 * list to onMusicClick when that is set.
 */
package app.ring.select;

import android.view.View;

import com.qg.music.wanneng.adapter.MusicCategoryAdapterK;
import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.bean.MusicCategory;

import kotlin.jvm.functions.Function2;

public final class CategoryItemClickListener implements View.OnClickListener {
    public final MusicCategoryAdapterK adapter;
    public final MusicCategory.MusicCategoryItem item;
    public final int position;

    public CategoryItemClickListener(MusicCategoryAdapterK adapter, MusicCategory.MusicCategoryItem item, int i) {
        this.adapter = adapter;
        this.item = item;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        MusicCategoryAdapterK musicCategoryAdapterK = this.adapter;
        MusicCategory.MusicCategoryItem musicCategoryItem = this.item;
        int i = this.position;
        // The captured position indexes the list as it stands at click time. If the list has
        // shrunk since binding, get throws IndexOutOfBoundsException.
        String id = ((MusicBean) musicCategoryItem.getMusicBeans().get(i)).getId();
        // Selection is updated even when no onMusicClick function is registered.
        musicCategoryAdapterK.setSelectedId(id);
        Function2 onItemsPicked = musicCategoryAdapterK.onMusicClick;
        if (onItemsPicked != null) {
            onItemsPicked.invoke(musicCategoryItem.getMusicBeans().get(i), musicCategoryItem.getMusicBeans());
        }
    }
}
