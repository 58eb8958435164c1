package app.listeners;

import android.view.View;

import com.qg.music.wanneng.fragment.CategoryMiddleFragment;

/**
 * Shared stateless instance. A click only reads CategoryMiddleFragment.INITIAL_POSITION and has no
 * other effect.
 */
public final class CategoryMiddleClickListener implements View.OnClickListener {
    public static final CategoryMiddleClickListener INSTANCE = new CategoryMiddleClickListener();

    @Override
    public final void onClick(View view) {
        int i = CategoryMiddleFragment.INITIAL_POSITION;
    }
}
