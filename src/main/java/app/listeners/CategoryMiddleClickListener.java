package app.listeners;

import android.view.View;

/**
 * Shared stateless instance. A click has no effect.
 */
public final class CategoryMiddleClickListener implements View.OnClickListener {
    public static final CategoryMiddleClickListener INSTANCE = new CategoryMiddleClickListener();

    @Override
    public final void onClick(View view) {
    }
}
