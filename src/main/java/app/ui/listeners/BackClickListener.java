/*
 * Click listener that passes a tap on to the back-press handling of the activity reached through
 * the given video adapter.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.VideoDetailsActivity;

public class BackClickListener implements View.OnClickListener {
    public final VideoDetailsActivity.VideoAdapter owner;

    public BackClickListener(VideoDetailsActivity.VideoAdapter owner) {
        this.owner = owner;
    }

    // 返回按钮的点击事件
    @Override
    public void onClick(View v) {
        owner.activity.onBackPressed();
    }
}
