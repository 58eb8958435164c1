/*
 * Shows the bottom play-queue popup for a player screen. It loads the saved play list and loop
 * mode from AppPrefs, fills a RecyclerView, dims the host activity window to half opacity and
 * highlights the current song. Taps go to small listener classes that hold this object and read or
 * change its public fields: LoopTypeClickListener cycles loopType, PlayNewSongCallback uses
 * callback, ReloadPopupClickListener sets ringPopup, and PopupDismissListener restores full
 * opacity. selectMusic can be called again later to move the highlight and keep ringPopup's song
 * in step.
 */
package app.media.save;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppPrefs;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.adapter.MusicListAdapterK;
import com.qg.music.wanneng.bean.MusicBean;

import util.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//播放器的弹出widow，也就是播放列表
public class MusicPlayerPopup {
    public Context context;
    public PopupWindow popupWindow;
    public PlayerPopupCallback callback;
    public View anchorView;
    public RecyclerView recyclerView;
    public MusicListAdapterK listAdapter;
    public MusicBean currentBean;
    public FragmentManager fragmentManager;
    /**
     * Null until the reload view is tapped; after that, selectMusic pushes each newly selected
     * song into it.
     */
    public RingListDialog ringPopup;

    // 循环模式相关
    public ArrayList<Integer> modeIcons = new ArrayList<>(Arrays.asList(
            R.drawable.ic_repeat_list_gray,
            R.drawable.ic_repeat_single_gray,
            R.drawable.ic_repeat_shuffle_gray));

    /**
     * Display names for list loop, single-track loop and shuffle, in the same order as modeIcons
     * and modeTypes.
     */
    public ArrayList<String> modeNames = new ArrayList<>(Arrays.asList("列表循环", "单曲循环", "随机播放"));
    public ArrayList<Integer> modeTypes = new ArrayList<>(Arrays.asList(0, 1, 2));

    /**
     * Index into the three mode lists; it is read from AppPrefs in the constructor, so the stored
     * value must lie in 0 to 2 for the lookups.
     */
    public int loopType = 0; // 当前循环模式


    /**
     * context must be an Activity, because the window dimming here and in PopupDismissListener
     * casts it to one; the popup is on screen before the constructor returns.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public MusicPlayerPopup(Context context, View anchorView, MusicBean currentBean, FragmentManager fragmentManager, PlayerPopupCallback callback) {
        this.context = context;
        this.callback = callback;
        this.anchorView = anchorView;
        this.currentBean = currentBean;
        this.fragmentManager = fragmentManager;

        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ScreenUtils.getScreenWidth(context));  //必须设置宽度，否则高度不对
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_music_list_player, null);

        TextView add_ring_list = contentView.findViewById(R.id.add_ring_list);
        View reload = contentView.findViewById(R.id.reload);
        TextView open_ring_list = contentView.findViewById(R.id.mine_ring_list);
        TextView loopTypeNameTv = contentView.findViewById(R.id.tv_loop_type_name);
        ImageView loopTypeIcon = contentView.findViewById(R.id.img_loop_type_icon);
        View cvLoopType = contentView.findViewById(R.id.cv_loop_type);
        // The restored mode sets the initial label and icon, so the first tap moves on from the
        // saved mode rather than from the first one.
        loopType = AppPrefs.getLoopMode(context);
        loopTypeNameTv.setText(modeNames.get(loopType));
        loopTypeIcon.setImageResource(modeIcons.get(loopType));
        cvLoopType.setOnClickListener(new LoopTypeClickListener(this, loopTypeNameTv, loopTypeIcon));

        recyclerView = contentView.findViewById(R.id.rv);
        List<MusicBean> dataList = AppPrefs.getAudioPlayList(context);
        listAdapter = new MusicListAdapterK(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(listAdapter);
        // PlayNewSongCallback takes the clicked song and a list, then updates and notifies the
        // playing activity.
        listAdapter.onMusicClick = new PlayNewSongCallback(this);//播放选中的新歌曲
        add_ring_list.setOnClickListener(new AddRingListClickListener(this));//创建新的列表
        reload.setOnClickListener(new ReloadPopupClickListener(this));
        open_ring_list.setOnClickListener(new MineRingListClickListener(this));//打开我的歌单列表
        popupWindow.setOnDismissListener(new PopupDismissListener(this));//消失监听,提高透明度
        popupWindow.setContentView(contentView);
        popupWindow.setAnimationStyle(R.style.bottom_in_and_out_animation_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(context.getDrawable(R.drawable.shape_music_queue));
        // The popup is shown at the bottom of the anchor's window with no offset.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);

        //添加PopupWindow的时候，降低透明度
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The alpha stays at half until PopupDismissListener sets it back to 1 when the popup
        // closes.
        params.alpha = 0.5f;
        window.setAttributes(params);
        //当前歌单的选中歌曲
        selectMusic(currentBean);
    }

    /**
     * Records the song as current, passes it to an existing ringPopup, highlights the first list
     * entry whose id equals the song's id, and scrolls so that entry sits two rows below the top.
     * It relies on listAdapter and recyclerView, which the constructor sets up before calling it.
     */
    public void selectMusic(MusicBean music) {
        currentBean = music;
        if (ringPopup != null) {
            ringPopup.music = music;
        }
        // A null song or a null list skips the search; when no id matches, the adapter keeps its
        // existing selectedPosition, and that value is used for scrolling.
        if (music != null && listAdapter.musicList != null) {
            for (int i = 0; i < listAdapter.musicList.size(); i++) {
                // Ids are compared with equals on the passed song's id, so that id must be
                // non-null.
                if (music.getId().equals(listAdapter.musicList.get(i).getId())) {
                    //修改选中项
                    listAdapter.setSelectedPosition(i);
                    break;
                }
            }
        }

        // For example, a selected index of 5 scrolls to position 3, while indexes 0 and 1 cause no
        // scroll.
        int indexOfSelected = listAdapter.selectedPosition;
        //向上偏移2个位置
        if (indexOfSelected - 2 >= 0) {
            recyclerView.scrollToPosition(indexOfSelected - 2);
        }
    }

    /**
     * This interface declares no methods; PlayNewSongCallback casts a non-null callback to
     * PlayMusicActivity.PlayerCallback, so callers must pass that type.
     */
    public interface PlayerPopupCallback {
    }


}
