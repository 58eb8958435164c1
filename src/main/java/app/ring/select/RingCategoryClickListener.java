/*
 * Passes a tapped ring category to the adapter's onCategoryClick function, reading the function at
 * click time. When the function is null, the tap is ignored.
 */
package app.ring.select;

import android.view.View;

import com.qg.music.wanneng.adapter.RingCategoryAdapterK;
import com.qg.music.wanneng.bean.RingCategory;

import kotlin.jvm.functions.Function1;

public final class RingCategoryClickListener implements View.OnClickListener {
    public final RingCategoryAdapterK adapter;
    public final RingCategory item;

    public RingCategoryClickListener(RingCategoryAdapterK ringCategoryAdapterK, RingCategory ringCategory) {
        this.adapter = ringCategoryAdapterK;
        this.item = ringCategory;
    }

    @Override
    public final void onClick(View view) {
        RingCategoryAdapterK ringCategoryAdapterK = this.adapter;
        RingCategory ringCategory = this.item;
        Function1 onItemPicked = ringCategoryAdapterK.onCategoryClick;
        if (onItemPicked != null) {
            onItemPicked.invoke(ringCategory);
        }
    }
}
