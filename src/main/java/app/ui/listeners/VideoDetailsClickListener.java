/*
 * Click handler in VideoDetailsActivity that calls checkPermissions with 1;
 * VideoDetailsClickListener2 differs only by passing 2.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.VideoDetailsActivity;
import com.qg.music.wanneng.bean.MediaDetailsInfo;

public class VideoDetailsClickListener implements View.OnClickListener {
    private final VideoDetailsActivity activity;
    public VideoDetailsClickListener(VideoDetailsActivity activity) { this.activity = activity; }
    @Override public void onClick(View v) {
        // position must be a valid index into videoList; otherwise this lookup throws before
        // checkPermissions runs.
        MediaDetailsInfo info = activity.videoList.get(activity.position);
        activity.checkPermissions(1);
    }
}
