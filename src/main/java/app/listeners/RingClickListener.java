package app.listeners;

import android.view.View;

import com.qg.music.wanneng.fragment.RingFragment;

public final class RingClickListener implements View.OnClickListener {
    public static final RingClickListener INSTANCE = new RingClickListener();

    @Override
    public final void onClick(View view) {
        // Shared stateless instance. A click only reads RingFragment.defaultPosition and does
        // nothing else.
        int i = RingFragment.defaultPosition;
    }
}
