package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.qg.music.wanneng.activity.ImageDetailsActivity;
import com.qg.music.wanneng.activity.LocalImageListActivity;
import com.qg.music.wanneng.adapter.LocalImageListAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;

/**
 * Runnable for initializing the adapter and setting up RecyclerView in [LocalImageListActivity].
 * This Runnable sets up the image list adapter and the RecyclerView with a GridLayoutManager.
 *
 * @param activity Reference to the [LocalImageListActivity] hosting the image list.
 */
public class LocalImageListRunnable implements Runnable {
    public final LocalImageListActivity activity;

    public LocalImageListRunnable(LocalImageListActivity activity) {
        this.activity = activity;
    }

    /**
     * This touches views, so it must run on the main thread.
     */
    @Override
    public void run() {
        // Initialize the adapter with the image list
        activity.adapter = new LocalImageListAdapter(activity.imageList);

        // Set up GridLayoutManager for the RecyclerView
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        // Three images are shown per row.
        activity.recyclerView.setLayoutManager(gridLayoutManager);

        // Set the adapter for the RecyclerView
        activity.recyclerView.setAdapter(activity.adapter);

        // Set item click listener for the adapter
        activity.adapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            // The adapter was built on the same imageList sent here, so the tapped position
            // indexes the list the detail screen receives.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Start the detail activity with the selected image and its position
                activity.startActivity(
                        new Intent(activity, ImageDetailsActivity.class)
                                .putExtra("videos", activity.imageList)  // Pass the image list
                                .putExtra("position", position)          // Pass the selected item position
                );
            }
        };
    }
}
