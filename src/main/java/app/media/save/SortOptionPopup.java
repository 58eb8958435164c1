/*
 * Shows a bottom sheet of options, dims the host activity while it is open and reports the picked
 * option as an integer code through SortOptionCallback. The class is its own click listener for
 * all six option views. Each tap may call the callback, then always dismisses the window, and
 * TipPopupDismissListener restores full opacity on dismissal. The checkIcon view starts from the
 * selected flag passed in, and one option toggles it.
 */
package app.media.save;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.qg.music.wanneng.R;

import util.ScreenUtils;

public class SortOptionPopup implements View.OnClickListener {
    public Context context;
    public View anchorView;
    public PopupWindow popupWindow;
    public SortOptionCallback callback;
    /**
     * Its selected state starts from the constructor's selected argument, and only the
     * tv_option_other option flips it.
     */
    public ImageView checkIcon;

    /**
     * Holds the value given to the constructor; taps change checkIcon, not this field.
     */
    public boolean selected = false;

    public interface SortOptionCallback {
        void onItemSelected(int type);
    }

    /**
     * context must be an Activity, since the dimming here and in TipPopupDismissListener casts it;
     * the popup is shown before the constructor returns.
     */
    public SortOptionPopup(Context context, View anchorView, boolean selected, SortOptionCallback callback) {
        this.context = context;
        this.anchorView = anchorView;
        this.callback = callback;
        this.selected = selected;

        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ScreenUtils.getScreenWidth(context));  //必须设置宽度，否则高度不对
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_music_tip_sort_options, null);
        checkIcon = contentView.findViewById(R.id.iv_btn_del);
        checkIcon.setSelected(this.selected);

        // The listener is set before showing, so any dismissal, whether by a tap or a touch
        // outside, restores the window alpha.
        popupWindow.setOnDismissListener(new TipPopupDismissListener(this));
        contentView.findViewById(R.id.tv_option_normal).setOnClickListener(this);
        contentView.findViewById(R.id.tv_option_delete).setOnClickListener(this);
        contentView.findViewById(R.id.tv_option_not_care).setOnClickListener(this);
        contentView.findViewById(R.id.tv_option_me).setOnClickListener(this);
        contentView.findViewById(R.id.tv_option_other).setOnClickListener(this);
        contentView.findViewById(R.id.tv_option_fail).setOnClickListener(this);

        popupWindow.setContentView(contentView);
        popupWindow.setAnimationStyle(R.style.bottom_in_and_out_animation_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(context.getDrawable(R.drawable.shape_music_queue));
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);

        //添加PopupWindow的时候，降低透明度
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The activity stays at half alpha until TipPopupDismissListener resets it to 1.
        params.alpha = 0.5f;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // Codes map as tv_option_delete 0, tv_option_not_care 1, tv_option_me 2, tv_option_other 3
        // and tv_option_fail 4, while tv_option_normal sends nothing. For example, tapping
        // tv_option_me calls onItemSelected(2) and then closes the popup.
        switch (v.getId()) {
            case R.id.tv_option_delete: {
                if (callback != null) {
                    callback.onItemSelected(0);
                }
                break;
            }
            case R.id.tv_option_not_care: {
                if (callback != null) {
                    callback.onItemSelected(1);
                }
                break;
            }
            case R.id.tv_option_me: {
                if (callback != null) {
                    callback.onItemSelected(2);
                }
                break;
            }
            case R.id.tv_option_other: {
                if (callback != null) {
                    callback.onItemSelected(3);
                }
                // The toggle comes after the callback, so the callback sees the icon's old state,
                // and the popup is dismissed right after.
                checkIcon.setSelected(!checkIcon.isSelected());
                break;
            }
            case R.id.tv_option_fail: {
                if (callback != null) {
                    callback.onItemSelected(4);
                }
                break;
            }
            case R.id.tv_option_normal: {
                break;
            }
        }
        // Every listed view reaches this line, tv_option_normal included, so any tap closes the
        // popup.
        popupWindow.dismiss();
    }
}
