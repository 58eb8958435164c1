package app.ui.listeners;

import com.qg.music.wanneng.activity.RingListDetailsActivity;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import app.util.AppUtils2;

/**
 * Listener for handling the response of like/dislike actions in [RingListDetailsActivity].
 * This listener updates the UI and displays appropriate messages based on the success or failure of the action.
 *
 * @param activity Reference to the [RingListDetailsActivity] hosting the like response.
 * @param position The position of the item in the adapter that was liked or disliked.
 */
public class LikeResponseListener implements OnResponseListener {

    public final RingListDetailsActivity activity;
    /**
     * This is the adapter index captured when the request was sent, and it is used unchanged when
     * the reply arrives.
     */
    public final int position;

    public LikeResponseListener(RingListDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    /**
     * A failure leaves the item's like state as it was.
     */
    @Override
    public void onError(String code, String message, String data) {
        // Show error message to the user
        AppUtils2.showToast(activity, "操作失败！");
    }

    /**
     * The flag is flipped locally and not read from the result. If the list shifted after the
     * request was sent, a different item gets toggled.
     */
    @Override
    public void onSuccess(Object result) {
        // Show success message to the user
        AppUtils2.showToast(activity, "操作成功！");

        // Toggle the like status for the item at the given position
        activity.adapter.data.get(position).setLike(!activity.adapter.data.get(position).isLike());

        // Notify the adapter to refresh the item at the given position
        activity.adapter.notifyItemChanged(position);
    }
}
