package app.listeners;

import android.view.View;

public final class RingClickListener implements View.OnClickListener {
    public static final RingClickListener INSTANCE = new RingClickListener();

    @Override
    public final void onClick(View view) {
        // Shared stateless instance. A click does nothing.
    }
}
