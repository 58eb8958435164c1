/*
 * Records the on-screen rectangle of tv_all into the fragment's shared visibleRect when run.
 */
package app.listeners;

import com.qg.music.wanneng.fragment.RingFragment;

public class RingVisibleRectTask implements Runnable {
    public final RingFragment fragment;

    public RingVisibleRectTask(RingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // getGlobalVisibleRect writes into the existing Rect, so readers of visibleRect see the
        // value from the latest run.
        fragment.tv_all.getGlobalVisibleRect(fragment.visibleRect);
    }
}
