/*
 * Runs the full-screen player for one song and keeps its views in step with a playback component
 * that it reaches only through broadcasts. The launch helpers store the playlist in AppPrefs and
 * pass the chosen song as the "data" extra. onCreate binds the views, registers PlayerReceiver
 * and, unless the screen was opened from the controls, broadcasts MUSIC_CONTROL_PLAY_NEW.
 * clickView sends MUSIC_CONTROL_* actions, and incoming MUSIC_AUTO_* broadcasts update
 * currentMusic, the seek bar and the playing flag, which startPlayback and pausePlayback use to
 * run the disc animations. The save and ringtone actions check storage permissions first and then
 * go through WallpaperAdController.
 */
package com.qg.music.wanneng.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivityK;
import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.dialog.PermissionCheckDialog;
import com.qg.music.wanneng.dialog.PermissionRequestDialog;
import com.qg.music.wanneng.net.ServerApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import ad.sdk.AdSdk;
import app.ads.WallpaperAdController;
import app.callbacks.ResultCallback;
import app.media.save.MusicPlayerPopup;
import app.media.save.RingListDialog;
import app.ui.listeners.AllFilesPermissionListener;
import app.ui.listeners.CoverSquareRunnable;
import app.ui.listeners.CollectStatusResponseListener;
import app.ui.listeners.PermissionConfirmListener;
import app.ui.listeners.PlayMusicLogCallback;
import app.ui.listeners.PlayMusicSeekBarListener;
import app.ui.listeners.PlayerStoragePermissionListener;
import app.ui.listeners.WriteSettingsPermissionListener;
import app.ui.listeners.WriteSettingsRequestListener;
import app.util.AppPrefs;
import app.util.AppUtils2;

public class PlayMusicActivity extends BaseActivityK {
    public static final int defaultValue = 0x0;

    @BindView(R.id.img_loop)
    public ImageView img_loop;
    @BindView(R.id.img_cover)
    public ImageView img_cover;
    @BindView(R.id.img_read)
    public ImageView img_read;
    @BindView(R.id.img_play)
    public ImageView img_play;
    @BindView(R.id.tv_author)
    public TextView tv_author;
    @BindView(R.id.title)
    public TextView tv_title;
    @BindView(R.id.tv_currentTime)
    public TextView tv_currentTime;
    @BindView(R.id.tv_totalTime)
    public TextView tv_totalTime;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    @BindView(R.id.cl_content)
    public ConstraintLayout cl_content;

    /**
     * Registered in onCreate and unregistered in onDestroy; its onReceive runs on the main thread
     * and writes straight to this activity's views and state fields.
     */
    public PlayerReceiver playerReceiver;
    /**
     * True when the launching intent carried isFromControl; in that case onCreate sends no
     * MUSIC_CONTROL_PLAY_NEW broadcast.
     */
    public boolean fromControl = false;

    public MusicBean currentMusic;
    /**
     * Local copy of the play state. startPlayback and pausePlayback check it so the disc
     * animations run only when the state changes, and img_play is selected whenever it is false.
     */
    public boolean playing = false;
    public RingListDialog listDialog;
    public MusicPlayerPopup morePopup;
    /**
     * loopTypes and loopIcons are parallel lists read at the same loopIndex, so index 1 sends type
     * 1 and shows qb_all_play. Both lists must keep three entries in the same order.
     */
    public ArrayList<Integer> loopTypes = new ArrayList<>(Arrays.asList(0x0, 0x1, 0x2));
    public ArrayList<Integer> loopIcons = new ArrayList<>(Arrays.asList(R.drawable.qb_loop, R.drawable.qb_all_play, R.drawable.qb_play_one));
    /**
     * Set from AppPrefs.getLoopMode in onResume and used directly as a list index, so the stored
     * mode must be 0, 1 or 2.
     */
    public int loopIndex = 0x0;
    /**
     * Held so that pausePlayback can cancel the endless cover spin started by startPlayback.
     */
    public RotateAnimation coverAnimation;
    public int pendingCount = 0x0;
    /**
     * Permission identifiers still to request. requestNextPermission pops one per step, each grant
     * under request code 200 triggers the next step, and btn_permission clears the stack before a
     * new round.
     */
    public Stack<String> pendingPermissions = new Stack<>();
    /**
     * A single instance made in onCreate and reused by checkStoragePermission and by the 10001
     * permission result, so those paths need onCreate to have run.
     */
    public PermissionCheckDialog permissionCheckDialog;
    /**
     * Replaced on every click, so onActivityResult retries the reward video of the latest click.
     */
    public WallpaperAdController actionHelper;

    /**
     * The playlist is stored through AppPrefs rather than in the intent; only the selected song
     * goes in the "data" extra that onCreate reads.
     */
    public static void startWithArrayList(Context context, MusicBean music, ArrayList<MusicBean> musics) {
        AppPrefs.saveAudioPlayList(context, musics);
        Intent intent = new Intent(context, PlayMusicActivity.class);
        intent.putExtra("data", music);
        context.startActivity(intent);
    }

    /**
     * Takes the same steps as startWithArrayList, but accepts any List implementation.
     */
    public static void startWithList(Context context, MusicBean music, List<MusicBean> musics) {
        AppPrefs.saveAudioPlayList(context, musics);
        Intent intent = new Intent(context, PlayMusicActivity.class);
        intent.putExtra("data", music);
        context.startActivity(intent);
    }

    /**
     * Single handler for every button bound in PlayMusicActivity_ViewBinding; it branches on the
     * id of the clicked view.
     */
    @OnClick({R.id.btn_close, R.id.btn_permission, R.id.img_loop, R.id.img_prev, R.id.img_next, R.id.btn_more, R.id.img_play, R.id.btn_like, R.id.btn_add, R.id.btn_ring, R.id.btn_see})
    public void clickView(View v) {
        // A new controller with empty callbacks is made before the switch, even for buttons that
        // show no video.
        actionHelper = new WallpaperAdController(this);
        actionHelper.listener = new ResultCallback() {
            @Override
            public void success() {

            }

            @Override
            public void error() {

            }
        };
        switch (v.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_like:
                // Sends the inverse of the current like state, so a liked song is sent as false.
                // It reads currentMusic without a null check, so a song must already be loaded.
                ServerApi.addOperation(currentMusic, !currentMusic.isLike(), 0x2, new CollectStatusResponseListener(this));
                break;
            case R.id.img_prev:
                // Previous and next only broadcast. The new song comes back through
                // MUSIC_AUTO_PLAY_NEW, which replaces currentMusic and refreshes the UI.
                Intent frontIntent = new Intent();
                frontIntent.setAction("MUSIC_CONTROL_PLAY_GO_FRONT");
                sendBroadcast(frontIntent);
                break;
            case R.id.img_next:
                Intent nextIntent = new Intent();
                nextIntent.setAction("MUSIC_CONTROL_PLAY_GO_NEXT");
                sendBroadcast(nextIntent);
                break;
            case R.id.img_loop:
                // Cycles 0, 1, 2, 0: from index 2 the increment gives 3, which equals the list
                // size and wraps to 0.
                ++loopIndex;
                if (loopIndex == loopTypes.size()) {
                    loopIndex = 0x0;
                }
                img_loop.setImageResource(loopIcons.get(loopIndex));
                Intent intent1 = new Intent();
                intent1.setAction("MUSIC_CONTROL_PLAY_LOOP_TYPE");
                intent1.putExtra("MUSIC_PARAMS_LOOP_TYPE", loopTypes.get(loopIndex));
                sendBroadcast(intent1);
                break;
            case R.id.img_play:
                // The UI changes at once from the local flag instead of waiting for
                // MUSIC_AUTO_PLAYING or MUSIC_AUTO_PAUSE. When those broadcasts arrive, the
                // playing guard keeps the animations from starting twice.
                Intent intent2 = new Intent();
                if (!playing) {
                    intent2.setAction("MUSIC_CONTROL_PLAY");
                    startPlayback();
                } else {
                    intent2.setAction("MUSIC_CONTROL_PAUSE");
                    pausePlayback();
                }
                sendBroadcast(intent2);
                break;
            case R.id.btn_add:
                // When checkStoragePermission returns false it has already shown a dialog, so the
                // click simply ends here.
                if (!checkStoragePermission())
                    return;
                // The song is recorded in the AppPrefs history before the reward video starts,
                // whether or not the video then completes.
                AppPrefs.saveAudioHistory(this, currentMusic);
                actionHelper.showRewardVideo(currentMusic.getId(), currentMusic.getAudioUrl(), 0x5, 0x2);
                break;
            case R.id.btn_ring:
                if (!checkStoragePermission())
                    return;
                actionHelper.showRewardVideo(currentMusic.getId(), currentMusic.getAudioUrl(), 0x9, 0x2);
                break;
            case R.id.btn_see:
                // Kept in listDialog so that refreshPlayerUi can point the dialog at a new song.
                listDialog = new RingListDialog(PlayMusicActivity.this, currentMusic, getSupportFragmentManager());
                break;
            case R.id.btn_permission:
                // Builds the list of missing grants: all-files access on Android 11 and up, read
                // and write storage as a pair, phone calls, and writing system settings. If
                // nothing is missing, the reward video with code 0x7 runs. Otherwise
                // PermissionRequestDialog lists the grants and PermissionConfirmListener receives
                // the same list.
                pendingPermissions.clear();
                boolean hasPermission = true;
                ArrayList<String> permissions = new ArrayList<>();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    boolean externalStorageManager = Environment.isExternalStorageManager();
                    if (!externalStorageManager) {
                        permissions.add(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    }
                }
                int hasReadStorage = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                int hasWriteStorage = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                // If either storage grant is missing, both are added, matching
                // requestNextPermission, which asks for read and write in one call.
                if (hasReadStorage != PackageManager.PERMISSION_GRANTED || hasWriteStorage != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                int callPhone = checkSelfPermission(Manifest.permission.CALL_PHONE);
                if (callPhone != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.CALL_PHONE);
                }
                if (!Settings.System.canWrite(this)) {
                    permissions.add(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                }

                if (permissions.isEmpty()) {
                    hasPermission=false;
                } else {
                    PermissionRequestDialog requestDialog = new PermissionRequestDialog(permissions);
                    requestDialog.confirmListener = new PermissionConfirmListener(PlayMusicActivity.this, permissions);
                    requestDialog.show(getSupportFragmentManager(), "PermissionRequestDialog");
                }
                if (!hasPermission) {
                    actionHelper.showRewardVideo(currentMusic.getId(), currentMusic.getAudioUrl(), 0x7, 0x2);
                }
                break;
            case R.id.btn_more:
                // Kept in morePopup so that refreshPlayerUi can select the new song in the popup.
                morePopup = new MusicPlayerPopup(PlayMusicActivity.this, cl_content, currentMusic, getSupportFragmentManager(), new PlayerCallback(PlayMusicActivity.this));
                morePopup.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //在dismiss中恢复透明度
                        Window window = ((Activity) morePopup.context).getWindow();
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.alpha = 1f;
                        window.setAttributes(params);
                        // Re-reads the stored loop mode after the popup closes, so the loop icon
                        // matches AppPrefs.
                        loopIndex = AppPrefs.getLoopMode(PlayMusicActivity.this);
                        img_loop.setImageResource(loopIcons.get(loopIndex));
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Handles one entry per call and returns after starting a request; the chain continues from
     * onRequestPermissionsResult with code 200. An all-files entry that is already granted, or one
     * on a version below Android 11, is popped without a request and does not advance the chain.
     */
    public final void requestNextPermission() {
        if (pendingPermissions.size() == 0) return;
        String p = pendingPermissions.pop();
        if (p.equals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                boolean externalStorageManager = Environment.isExternalStorageManager();
                if (!externalStorageManager) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivityForResult(intent, 200);
                    return;
                }
            }
        } else if (p.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Drops one more entry, because read and write are requested together in the next
            // call.
            pendingPermissions.pop();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
            return;
        } else if (p.equals(Manifest.permission.CALL_PHONE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 200);
            return;
        } else if (p.equals(Settings.ACTION_MANAGE_WRITE_SETTINGS)) {
            // Writing system settings is not a runtime permission, so a dialog with
            // WriteSettingsRequestListener is shown instead of calling requestPermissions.
            PermissionCheckDialog dialog = new PermissionCheckDialog();
            dialog.setMessage("设置铃声需要允许修改系统配置");
            dialog.callback = new WriteSettingsRequestListener(PlayMusicActivity.this);
            dialog.show(getSupportFragmentManager().beginTransaction(), "dialog");
        }
    }

    /**
     * Returns true only when all-files access (on Android 11 and up) and both read and write
     * storage are granted. Otherwise it shows permissionCheckDialog with a listener for the
     * missing grant and returns false. All-files access is checked first, so a missing all-files
     * grant hides any missing read or write grant.
     */
    public final boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            boolean externalStorageManager = Environment.isExternalStorageManager();
            if (!externalStorageManager) {
                permissionCheckDialog.setMessage("设置铃声需要允许写入，修改所有文件，才可继续使用");
                permissionCheckDialog.callback = new AllFilesPermissionListener(PlayMusicActivity.this);
                permissionCheckDialog.show(getSupportFragmentManager().beginTransaction(), "dialog");
                return false;
            }
        }
        int hasReadStorage = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        int hasWriteStorage = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasReadStorage != PackageManager.PERMISSION_GRANTED || hasWriteStorage != PackageManager.PERMISSION_GRANTED) {
            permissionCheckDialog.setMessage("设置铃声需要允许写入，修改所有文件，才可继续使用");
            permissionCheckDialog.callback = new PlayerStoragePermissionListener(PlayMusicActivity.this);
            permissionCheckDialog.show(getSupportFragmentManager().beginTransaction(), "dialog");
            return false;
        }

        return true;
    }

    /**
     * Points the open list dialog and popup at currentMusic, then updates the title, singer and
     * cover. It sets playing to false, so the song shown here counts as paused until
     * MUSIC_AUTO_PLAYING calls startPlayback. Each view update is skipped when currentMusic is
     * null.
     */
    public final void refreshPlayerUi() {
        if (listDialog != null)
            listDialog.music = currentMusic;
        if (morePopup != null)
            morePopup.selectMusic(currentMusic);

        playing = false;
        if (currentMusic != null) {
            // Skips the update when the title is empty or already shown, so repeated refreshes for
            // the same song do not reset the text.
            if (!TextUtils.isEmpty(currentMusic.getMuTitle())
                    && !tv_title.getText().equals(currentMusic.getMuTitle())) {
                if (currentMusic.getMuTitle().length() > 7) {
                    // Limit the title width to its first seven characters so longer titles scroll
                    String mText = currentMusic.getMuTitle().substring(0, 7);
                    // Example: a ten-character title gets a maximum width equal to the measured
                    // width of its first seven characters, and the marquee set in onCreate scrolls
                    // through the rest.
                    float maxWidht = tv_title.getPaint().measureText(mText);
                    tv_title.setMaxWidth((int) maxWidht);
                    tv_title.setText(currentMusic.getMuTitle());
                } else {
                    tv_title.setText(currentMusic.getMuTitle());
                }
            }
        }
        if (currentMusic != null) {
            if (!TextUtils.isEmpty(currentMusic.getSigner())) {
                // Shown as "--" followed by the singer; an empty singer leaves the previous text
                // in place.
                tv_author.setText(new StringBuilder("--").append(currentMusic.getSigner()).toString());
            }
            // Because playing was just set to false, img_play is always selected here.
            img_play.setSelected(!playing);
        }
        if (currentMusic != null) {
            // A null or empty image URL falls back to the bundled ic_music_cover drawable.
            if (currentMusic.getMuImg() != null
                    && !currentMusic.getMuImg().isEmpty()) {
                AppUtils2.loadImage(PlayMusicActivity.this, currentMusic.getMuImg(), img_cover);
            } else
                img_cover.setImageResource(R.drawable.ic_music_cover);
        }
    }

    /**
     * Runs the animations only on a change from playing: img_read swings back from 20 to 0 degrees
     * over one second and the cover spin is cancelled. The flag and img_play are set in every
     * case.
     */
    public final void pausePlayback() {
        if (playing) {
            RotateAnimation rotateAnimation = new RotateAnimation(20, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(1000);
            rotateAnimation.setFillAfter(true);
            img_read.startAnimation(rotateAnimation);
            if (coverAnimation != null) {
                coverAnimation.cancel();
            }
        }
        playing = !true;
        img_play.setSelected(!playing);
    }

    /**
     * Starts the animations only on a change from paused: img_read swings from 0 to 20 degrees and
     * stays there through fillAfter, and a new cover spin begins. Repeated MUSIC_AUTO_PLAYING
     * broadcasts therefore only update the flag.
     */
    public final void startPlayback() {
        if (!playing) {
            RotateAnimation rotateAnimation2 = new RotateAnimation(0, 20, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation2.setDuration(1000);
            rotateAnimation2.setFillAfter(true);
            img_read.startAnimation(rotateAnimation2);
            // 36000 degrees over 600000 ms gives one turn every 6 seconds, and the infinite repeat
            // keeps the spin going after the 100 turns.
            coverAnimation = new RotateAnimation(0, 360 * 100, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            coverAnimation.setFillAfter(true);
            coverAnimation.setDuration(600000);
            coverAnimation.setRepeatCount(Animation.INFINITE);
            img_cover.startAnimation(coverAnimation);
        }
        playing = true;
        img_play.setSelected(!playing);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2002 is handled here, by asking the controller from the latest click
        // to retry its reward video.
        if (requestCode == 2002)
            if (actionHelper != null) {
                actionHelper.retryRewardVideo();
            }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playerpage);
        // Views must be bound before the title, the seek bar and refreshPlayerUi use them.
        ButterKnife.bind(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("MUSIC_AUTO_PLAYING");
        intentFilter.addAction("MUSIC_AUTO_PLAY_NEW");
        intentFilter.addAction("MUSIC_AUTO_PLAY_ERROR");
        intentFilter.addAction("MUSIC_AUTO_PAUSE");
        intentFilter.addAction("MUSIC_AUTO_CLOSE_TIME_COUNT_DOWN");

        playerReceiver = new PlayerReceiver();
        // RECEIVER_NOT_EXPORTED limits these actions to broadcasts sent from within this app.
        registerReceiver(playerReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        permissionCheckDialog = new PermissionCheckDialog();
        AdSdk.showSplash(this, "cp7", "播放音乐插屏", new PlayMusicLogCallback(this));

        // Marquee scrolling needs the view to have focus, which requestFocus gives it.
        tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv_title.requestFocus();

        // Without extras currentMusic stays null, and the PLAY_NEW broadcast below then carries a
        // null song.
        if (getIntent().getExtras() != null) {
            currentMusic = (MusicBean) getIntent().getExtras().get("data");
            Log.d("zyz", new StringBuilder("initView: ").append(currentMusic.toString()).toString());
            fromControl = getIntent().getExtras().getBoolean("isFromControl", false);
            playing = getIntent().getExtras().getBoolean("isPlay", false);
            refreshPlayerUi();
        }
        // Posted so that it runs after layout, when img_cover has a measured size.
        img_cover.post(new CoverSquareRunnable(PlayMusicActivity.this));
        seekBar.setOnSeekBarChangeListener(new PlayMusicSeekBarListener(PlayMusicActivity.this));
        // A launch from a list asks the player to start the chosen song; a launch from the
        // controls only shows the current one.
        if (!fromControl) {
            Intent intent = new Intent();
            intent.setAction("MUSIC_CONTROL_PLAY_NEW");
            intent.putExtra("MUSIC_PARAMS_CURRENT_DATA", currentMusic);
            sendBroadcast(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate; the null check covers a create that failed before
        // the receiver was registered.
        if (playerReceiver != null) {
            unregisterReceiver(playerReceiver);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only grantResults[0] is checked, and for the combined storage request that entry is
        // write storage. Code 200 continues the requestNextPermission chain after a grant. Code
        // 10001 goes on to the settings-write dialog when that grant is still missing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("lzy", "onRequestPermissionsResult: " + requestCode);
        switch (requestCode) {
            case 100:
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "获取权限失败，请允许存储权限后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case 200:
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "获取权限失败，请允许存储权限后再试", Toast.LENGTH_SHORT).show();
                } else {
                    requestNextPermission();
                }
                break;
            case 10001:
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "获取权限失败，请允许存储权限后再试", Toast.LENGTH_SHORT).show();
                } else if (!Settings.System.canWrite(this)) {
                    permissionCheckDialog.setMessage("设置铃声需要允许修改系统配置");
                    permissionCheckDialog.callback = new WriteSettingsPermissionListener(PlayMusicActivity.this);
                    permissionCheckDialog.show(getSupportFragmentManager().beginTransaction(), "dialog");
                }
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the loop mode each time the screen returns, so a mode changed elsewhere shows on
        // the icon.
        loopIndex = AppPrefs.getLoopMode(this);
        img_loop.setImageResource(loopIcons.get(loopIndex));
    }

    /**
     * Turns player broadcasts into UI changes. It calls getExtras without a null check, so each
     * handled action must carry its extras.
     */
    public class PlayerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("MUSIC_AUTO_PLAYING".equals(action)) {
                // The seek bar maximum is the duration, so its position reads as progress out of
                // duration; AppPrefs.formatTime turns both values into text.
                int progress = intent.getExtras().getInt("MUSIC_PARAMS_CURRENT_PROGRESS");
                int duration = intent.getExtras().getInt("MUSIC_PARAMS_CURRENT_DURATION");
                //自动播放的状态
                seekBar.setMax(duration);
                seekBar.setProgress(progress);
                tv_currentTime.setText(AppPrefs.formatTime(progress));
                tv_totalTime.setText(AppPrefs.formatTime(duration));
                // Each progress update also marks the song as playing, but startPlayback starts
                // the animations only on the first one.
                startPlayback();
            } else if ("MUSIC_AUTO_PAUSE".equals(action)) {
                pausePlayback();
            } else if ("MUSIC_AUTO_PLAY_ERROR".equals(action)) {
                String error = (String) intent.getExtras().get("MUSIC_PARAMS_ERROR_MESSAGE");
                // An empty or missing message shows no toast.
                if (!TextUtils.isEmpty(error)) {
                    AppUtils2.showToast(context, error);
                }
            } else if ("MUSIC_AUTO_PLAY_NEW".equals(action)) {
                // Replaces the song, and refreshPlayerUi resets playing to false until the next
                // progress broadcast.
                currentMusic = (MusicBean) intent.getExtras().get("MUSIC_PARAMS_CURRENT_DATA");
                refreshPlayerUi();
            } else if ("MUSIC_AUTO_CLOSE_TIME_COUNT_DOWN".equals(action)) {
                long autoCloseTime = (Long) intent.getExtras().get("MUSIC_PARAMS_AUTO_CLOSE");
                long autoCloseTimeCountDown = (Long) intent.getExtras().get("MUSIC_PARAMS_AUTO_CLOSE_TIME");
            }
        }
    }

    /** The more-menu's callback: the player screen it belongs to. */
    public static class PlayerCallback implements MusicPlayerPopup.PlayerPopupCallback {
        public final PlayMusicActivity activity;

        public PlayerCallback(PlayMusicActivity activity) {
            this.activity = activity;
        }
    }
}
