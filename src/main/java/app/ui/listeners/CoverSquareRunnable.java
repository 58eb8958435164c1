/*
 * Runnable that makes the play screen's cover image square by copying its layout height into its
 * width.
 */
package app.ui.listeners;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qg.music.wanneng.activity.PlayMusicActivity;

public class CoverSquareRunnable implements Runnable {
    public final PlayMusicActivity activity;

    public CoverSquareRunnable(PlayMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The cast needs the cover's parent to be a ConstraintLayout; layout params of any other
        // type would throw ClassCastException here.
        ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) activity.img_cover.getLayoutParams();//取封面当前的布局参数
        linearParams.width = linearParams.height;// 宽度设成与高度相同
        activity.img_cover.setLayoutParams(linearParams);//使设置好的布局参数应用到封面上
    }
}
