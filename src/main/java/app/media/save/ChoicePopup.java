/*
 * Builds and immediately shows a small two-choice popup placed to the left of a given screen
 * point. Its no and yes views go to ChoiceNoListener and ChoiceYesListener, which read the shared
 * callback and popupWindow fields, report false or true, and dismiss the window. The constructor
 * is the only setup step, and there is no separate show call.
 */
package app.media.save;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.qg.music.wanneng.R;

public class ChoicePopup {
    public Context context;
    public View anchorView;
    public int[] location;
    public PopupWindow popupWindow;
    public ChoiceCallback callback;

    public View cancelView;
    public View confirmView;

    public interface ChoiceCallback {
        void onEditModeChanged(boolean isChecked);
    }

    /**
     * location must hold at least two values, x then y, which serve as the popup's reference
     * point.
     */
    public ChoicePopup(Context context, View anchorView, int[] location, ChoiceCallback callback) {
        this.context = context;
        this.anchorView = anchorView;
        this.location = location;
        this.callback = callback;
        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_ring_list_choice_pop, null);

        cancelView = contentView.findViewById(R.id.choiceNo);
        confirmView = contentView.findViewById(R.id.choiceYes);
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(context.getDrawable(R.drawable.shape_music_queue));

        cancelView.setOnClickListener(new ChoiceNoListener(this));
        confirmView.setOnClickListener(new ChoiceYesListener(this));
        // Measuring with 0, 0 (unspecified specs) gives the content a measured width before
        // layout, and the x offset below needs that width; getWidth stays 0 until layout.
        popupWindow.getContentView().measure(0, 0);
        Log.d("ChoicePopup", "initView: "+location[0]);
        Log.d("ChoicePopup", "initView: "+popupWindow.getContentView().getWidth());
        Log.d("ChoicePopup", "initView: "+popupWindow.getContentView().getMeasuredWidth());
        // The popup's right edge lands 100 px left of location[0] and its top 10 px below
        // location[1]; for example, x 900 with a measured width of 300 gives a left of 500.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] - popupWindow.getContentView().getMeasuredWidth()-100 , location[1]+10);
    }
}
