/*
 * Switches the ring-list detail screen between edit states when the choice popup reports a change.
 * Checked shows selection checkboxes; unchecked hides them and opens EditRingListActivity with the
 * current ringListDetails under the "data" extra.
 */
package app.ui.listeners;

import android.content.Intent;

import app.media.save.ChoicePopup;

import com.qg.music.wanneng.activity.EditRingListActivity;
import com.qg.music.wanneng.activity.RingListDetailsActivity;

/**
 * 铃声列表编辑回调
 */
public class RingListEditCallback implements ChoicePopup.ChoiceCallback {


    public final RingListDetailsActivity activity;

    /**
     * 构造函数，初始化 RingListDetailsActivity 对象
     *
     * @param activity RingListDetailsActivity 对象
     */
    public RingListEditCallback(RingListDetailsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onEditModeChanged(boolean isChecked) {
        if (isChecked) { // 在列表中显示勾选框
            // The flag only takes effect when rows are rebound, hence the full refresh that
            // follows.
            activity.adapter.showCheckbox = true;
            activity.adapter.notifyDataSetChanged();
        } else { // 隐藏勾选框并打开编辑页面
            activity.adapter.showCheckbox = false;
            activity.startActivity(new Intent(activity, EditRingListActivity.class)
                    .putExtra("data", activity.ringListDetails));
        }
    }
}
