/*
 * Click listener built with a video adapter and a media item. A tap calls checkPermissions(0) on
 * the activity reached through that adapter.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.VideoDetailsActivity;
import com.qg.music.wanneng.bean.MediaDetailsInfo;

public class VideoDetailsClickListener3 implements View.OnClickListener {
    public final VideoDetailsActivity.VideoAdapter owner;
    public final MediaDetailsInfo mediaInfo;

    public VideoDetailsClickListener3(VideoDetailsActivity.VideoAdapter owner, MediaDetailsInfo mediaInfo) {
        this.owner = owner;
        this.mediaInfo = mediaInfo;
    }

    @Override
    public void onClick(View v) {
        owner.activity.checkPermissions(0);
    }
}
