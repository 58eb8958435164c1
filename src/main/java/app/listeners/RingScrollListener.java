/*
 * Shows the right-more arrow image only when scrolling has stopped with the first recommendation
 * in view. onScrolled writes the first and last visible positions into the fragment, and
 * onScrollStateChanged reads them once the list goes idle.
 */
package app.listeners;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.music.wanneng.fragment.RingFragment;

public class RingScrollListener extends RecyclerView.OnScrollListener {
    public final RingFragment fragment;

    public RingScrollListener(RingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();// 当前显示的条目数
        int totalItemCount = layoutManager.getItemCount();// 总条目数
        // Any state other than idle, or a layout with no children, hides the arrow.
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                visibleItemCount > 0
        ){
            // Example: with 10 items, first visible 0 and last visible 4 the arrow shows; with
            // first visible 2 it is hidden; with last visible 9 the visibility is left as it was.
            if (fragment.pendingIndex != totalItemCount-1) {
                if (fragment.lastIndex == 0) {
                    fragment.img_rightMore.setVisibility(View.VISIBLE);
                } else {
                    fragment.img_rightMore.setVisibility(View.INVISIBLE);
                }
            }
        }else{
            fragment.img_rightMore.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // These positions are refreshed on every scroll step, so the idle check reads the final
        // layout; the find calls return -1 when nothing is laid out.
        fragment.pendingIndex = fragment.recommendLayoutManager.findLastVisibleItemPosition();
        fragment.lastIndex = fragment.recommendLayoutManager.findFirstVisibleItemPosition();
    }
}
