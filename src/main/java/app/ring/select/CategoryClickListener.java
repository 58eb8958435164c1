/*
 * Forwards a tap on a music category row to the adapter's onCategoryClick function, passing the
 * category item captured when the listener was built. When no function is set, the tap does
 * nothing.
 */
package app.ring.select;

import android.view.View;

import com.qg.music.wanneng.adapter.MusicCategoryAdapterK;
import com.qg.music.wanneng.bean.MusicCategory;

import kotlin.jvm.functions.Function1;

public final class CategoryClickListener implements View.OnClickListener {
    public final MusicCategoryAdapterK adapter;
    public final MusicCategory.MusicCategoryItem item;

    public CategoryClickListener(MusicCategoryAdapterK adapter, MusicCategory.MusicCategoryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        MusicCategoryAdapterK musicCategoryAdapterK = this.adapter;
        MusicCategory.MusicCategoryItem musicCategoryItem = this.item;
        // The function is read at click time, so one assigned after binding still receives taps.
        Function1 onItemPicked = musicCategoryAdapterK.onCategoryClick;
        if (onItemPicked != null) {
            onItemPicked.invoke(musicCategoryItem);
        }
    }
}
