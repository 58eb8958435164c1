/*
 * Handles child-view clicks in a ring list's song rows. The menu icon opens a SortOptionPopup
 * whose choices 0–4 lead to a performOperation request after permission checks, a like toggle
 * through ServerApi, or playback. The delete icon asks for confirmation, then removes the song
 * from the ring list stored in AppPrefs, posts an update event and reloads the screen.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.activity.RingListDetailsActivity;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.bean.EB_UpdateRingListDetails;
import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.bean.RingListDetails;
import com.qg.music.wanneng.bean.SetOperationBean;
import com.qg.music.wanneng.dialog.DeleteRingDialog;
import com.qg.music.wanneng.net.ServerApi;

import org.greenrobot.eventbus.EventBus;

import app.media.save.SortOptionPopup;
import app.util.AppPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

/**
 * 铃声列表点击事件监听器
 */
public class RingListItemMenuCallback implements BaseQuickAdapter.OnItemChildClickListener {


    /**
     * Shared by the popup and dialog callbacks created below, which read its adapter,
     * ringListDetails and views only when they fire.
     */
    public final RingListDetailsActivity activity;

    /**
     * 构造函数，初始化 RingListDetailsActivity 对象
     *
     * @param activity RingListDetailsActivity 对象
     */
    public RingListItemMenuCallback(RingListDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击事件处理
     *
     * @param _adapter BaseQuickAdapter 对象
     * @param view     View 对象
     * @param position 点击项的位置
     * @return boolean 是否处理了点击事件
     */
    @Override
    public boolean onItemChildClick(final BaseQuickAdapter _adapter, View view, final int position) {
        // Both branches keep the position from click time; the popup and dialog callbacks run
        // later and re-read adapter.data at that index.
        switch (view.getId()) {
            case R.id.img_menu: {
                // 点击了更多按钮
                new SortOptionPopup(activity, activity.cl_content,
                        activity.adapter.data.get(position).isLike(),
                        new SortOptionPopup.SortOptionCallback() {
                            @Override
                            public void onItemSelected(int sort) {
                                switch (sort) {
                                    // Needs both storage permissions plus system write-settings
                                    // access; a failed check starts the grant flow and returns,
                                    // and this callback does not resume the operation afterwards.
                                    case 0:
                                        // 需要存储权限和修改系统设置权限
                                        if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                                || activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
                                            return;
                                        }
                                        // Write-settings access is not a runtime permission; it
                                        // can only be granted in the system screen opened here for
                                        // this package's URI.
                                        if (!Settings.System.canWrite(activity)) {
                                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                            intent.setData(Uri.parse("package:" + activity.getPackageName()));
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            activity.startActivity(intent);
                                            return;
                                        }
                                        // Reached only once both storage permissions and
                                        // write-settings access are held.
                                        activity.performOperation(new SetOperationBean(activity.adapter.data.get(position).getId(), activity.adapter.data.get(position).getAudioUrl(), 7, 2));
                                        break;
                                    // Same storage check as case 0 but without write-settings
                                    // access, then operation code 9.
                                    case 1:
                                        // 需要存储权限
                                        if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                                || activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                                            return;
                                        }
                                        activity.performOperation(new SetOperationBean(activity.adapter.data.get(position).getId(), activity.adapter.data.get(position).getAudioUrl(), 9, 2));

                                        break;
                                    case 2:
                                        // 需要存储权限，并保存到本地记录
                                        if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                                || activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                                            return;
                                        }
                                        // History is stored before performOperation is called, so
                                        // the record exists even if the operation later fails.
                                        AppPrefs.saveAudioHistory(activity, activity.adapter.data.get(position));
                                        activity.performOperation(new SetOperationBean(activity.adapter.data.get(position).getId(), activity.adapter.data.get(position).getAudioUrl(), 5, 2));

                                        break;
                                    // Sends the negation of the item's current like flag, so a
                                    // liked item is unliked; LikeResponseListener receives the
                                    // activity and the position.
                                    case 3:
                                        // 喜欢或取消喜欢
                                        ServerApi.addOperation(activity.adapter.data.get(position), !activity.adapter.data.get(position).isLike(), 2, new LikeResponseListener(activity, position));
                                        break;
                                    // Plays the chosen item with the whole adapter list as the
                                    // queue; the raw cast needs adapter.data to be an ArrayList at
                                    // runtime.
                                    case 4:
                                        // 播放
                                        PlayMusicActivity.startWithArrayList(activity, activity.adapter.data.get(position), (ArrayList) activity.adapter.data);
                                        break;
                                }
                            }
                        });
            }
            break;
            case R.id.img_delete:
                // 点击了删除按钮
                DeleteRingDialog dialog = new DeleteRingDialog(((MusicBean) _adapter.data.get(position)).getMuTitle());
                dialog.confirmAction = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Leaving edit mode is only recorded in the flag; it shows once the list
                        // is bound again.
                        activity.adapter.showCheckbox = false;
                        // Reads every stored ring list from AppPrefs, edits the one matching this
                        // screen and writes the whole list back.
                        List<RingListDetails> details = AppPrefs.getRingDetailsList(activity);
                        for (int i = 0; i < details.size(); i++) {
                            RingListDetails ringListDetails = details.get(i);
                            // Ring lists are matched by id against the one shown here; the break
                            // below stops at the first match whether or not it contained the song.
                            if (ringListDetails.getId().equals(activity.ringListDetails.getId())) {
                                for (int j = 0; j < ringListDetails.getMusicBeanList().size(); j++) {
                                    MusicBean bean = (MusicBean) ringListDetails.getMusicBeanList().get(j);
                                    // Only the first song with the clicked id is removed; a second
                                    // entry with the same id stays.
                                    if (bean.getId().equals(((MusicBean) _adapter.data.get(position)).getId())) {
                                        ringListDetails.getMusicBeanList().remove(j);
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        // Saved even when nothing matched, in which case the stored lists are
                        // written back unchanged.
                        AppPrefs.saveRingDetailsList(activity, details);
                        // Subscribers on the default EventBus get code 0 and the ring list held by
                        // this activity.
                        EventBus.getDefault().post(new EB_UpdateRingListDetails(0, activity.ringListDetails));
                        activity.loadData();
                        return null;
                    }
                };
                dialog.show(activity.getSupportFragmentManager(), "DeleteRingDialog");
                break;
            default:
                break;
        }
        // Returns false for every view id.
        return false;
    }
}
