/*
 * Lets the user change the cover, name and description of one ring list, then save it or delete
 * it. initView copies the list from the intent into three working fields. The input dialogs, the
 * image picker and showDetails read and update these fields. submitSuggestion and deleteRingList
 * read them last, when the user saves or deletes. A cover pick goes straight to pickCover or first
 * through the permission dialog and onRequestPermissionsResult, and the chosen image comes back in
 * onActivityResult; server answers only reach RingListResultListener.
 */
package com.qg.music.wanneng.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity;
import com.qg.music.wanneng.bean.EB_UpdateRingListDetails;
import com.qg.music.wanneng.bean.RingListDetails;
import com.qg.music.wanneng.dialog.PermissionCheckDialog;
import com.qg.music.wanneng.net.ServerApi;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.List;

import app.media.save.ConfirmDialog;
import app.media.save.InputDialog;
import app.ui.listeners.StoragePermissionListener;
import app.util.AppUtils2;
import app.util.GlideImageLoader;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits one ring list passed under the "data" extra: cover, name and description, saved with the
 * title bar's right text, or deletes the list. Both change the stored copy at once and report
 * through EB_UpdateRingListDetails (0 = changed, 1 = deleted).
 */
public class EditRingListActivity extends BaseActivity {
    public ImageView img_cover;
    public TextView tv_name;
    public TextView tv_desc;

    /**
     * The list being edited, taken from the intent; it stays null when the extras are missing, and
     * then the working fields start null and showDetails shows the defaults.
     */
    public RingListDetails ringListDetails;
    /**
     * Working copies of the three editable values; the dialogs and the picker change only these,
     * and they are copied back into ringListDetails only when the list is saved.
     */
    public String photoPath;
    public String ringtoneName;
    public String description;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_ring_list;
    }

    @Override
    public void initView() {
        // Runs from BaseActivity.onCreate after binding, so tv_titleRight is already set here.
        setTitleText("编辑铃单");
        tv_titleRight.setText("保存");
        img_cover = findViewById(R.id.img_cover);
        tv_name = findViewById(R.id.tv_name);
        tv_desc = findViewById(R.id.tv_desc);

        if (getIntent().getExtras() != null) {
            // The extra is cast straight to RingListDetails, so the caller must put that type
            // under the "data" key.
            ringListDetails = (RingListDetails) getIntent().getExtras().get("data");
        }
        if (ringListDetails != null) {
            photoPath = ringListDetails.getPhotoUrl();
            ringtoneName = ringListDetails.getRingtoneName();
            description = ringListDetails.getDescription();
        }
        // Runs after the fields are copied, so the screen starts from the stored values.
        showDetails();

        findViewById(R.id.rl_item_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a cover needs storage access; without it the permission dialog asks
                // first and the system answer comes back with request code 100.
                if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                        && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    pickCover();
                } else {
                    PermissionCheckDialog permissionCheckDialog = new PermissionCheckDialog();
                    permissionCheckDialog.setMessage("获取文件读取权限将用于读取、写入文件数据,请同意授权");
                    permissionCheckDialog.callback = new StoragePermissionListener(EditRingListActivity.this);
                    permissionCheckDialog.show(getSupportFragmentManager(), "dialog");
                }
            }
        });
        findViewById(R.id.rl_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current name is given as the dialog's starting text; a confirmed value
                // updates both the field that saving reads and the label on screen.
                new InputDialog(EditRingListActivity.this, "请输入铃单名称", ringtoneName, new InputDialog.InputCallback() {
                    @Override
                    public void onConfirm(String str) {
                        ringtoneName = str;
                        tv_name.setText(str);
                    }
                });
            }
        });
        findViewById(R.id.rl_title_desc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the name: the confirmed text becomes the description that saving
                // sends.
                new InputDialog(EditRingListActivity.this, "请输入铃单简介", description, new InputDialog.InputCallback() {
                    @Override
                    public void onConfirm(String str) {
                        description = str;
                        tv_desc.setText(str);
                    }
                });
            }
        });
        findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is deleted only on confirm; the cancel callback does nothing.
                new ConfirmDialog(EditRingListActivity.this, "确定删除该铃单？", new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onConfirm() {
                        deleteRingList();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
    }

    public final void showDetails() {
        // An empty photo shows the default drawable, an empty name or description keeps the
        // layout's own text.
        if (!TextUtils.isEmpty(photoPath)) {
            AppUtils2.loadImage(this, 11, photoPath, img_cover);
        } else {
            img_cover.setImageResource(R.drawable.ic_wallpaper_default);
        }
        if (!TextUtils.isEmpty(ringtoneName)) {
            tv_name.setText(ringtoneName);
        }
        if (!TextUtils.isEmpty(description)) {
            tv_desc.setText(description);
        }
    }

    public final void pickCover() {
        // One image at most, images only; the chosen path returns to onActivityResult under
        // request code 1002.
        Matisse.from(this)
                .choose(MimeType.ofImage(), true)
                .showSingleMediaType(true)
                .countable(false)
                .maxSelectable(1)
                .imageEngine(new GlideImageLoader())
                .forResult(1002);
    }

    /**
     * Saves through the right text of the title bar. ServerApi writes the stored copy before the
     * server answers, so the event goes out and the page closes straight away.
     */
    @Override
    public void submitSuggestion() {
        // Uses the id of ringListDetails, so the list must have come through the intent. The local
        // object is then updated with the working values and sent with type 0, so receivers see
        // the new values without waiting for the server's answer.
        ServerApi.updateRingListDetails(ringListDetails.getId(), photoPath, ringtoneName, description, new RingListResultListener());
        ringListDetails.setPhotoUrl(photoPath);
        ringListDetails.setRingtoneName(ringtoneName);
        ringListDetails.setDescription(description);
        EventBus.getDefault().post(new EB_UpdateRingListDetails(0, ringListDetails));
        finish();
    }

    /**
     * The stored list is removed at once; type 1 closes the details page of this list.
     */
    public final void deleteRingList() {
        // The event carries the same object that was passed in, so receivers can tell which list
        // was deleted.
        ServerApi.deleteRingListDetails(ringListDetails.getId(), new RingListResultListener());
        EventBus.getDefault().post(new EB_UpdateRingListDetails(1, ringListDetails));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 100 comes from StoragePermissionListener; the picker opens only when all were
        // granted.
        if (requestCode == 100) {
            // With an empty grantResults the loop finds no refusal, so the picker opens.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            pickCover();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first picked image is used; the cover is saved with the other fields.
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            // obtainPathResult gives file paths, which loadImage and the save call take as they
            // are.
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths != null && paths.size() > 0) {
                photoPath = paths.get(0);
                AppUtils2.loadImage(this, 11, photoPath, img_cover);
            }
        }
    }

    /**
     * The server's answer is only logged: the stored copy has already changed.
     */
    public static class RingListResultListener implements OnResponseListener {
        /**
         * Static, so it keeps no reference to the activity, which may already have finished when
         * the answer arrives.
         */
        @Override
        public void onSuccess(Object data) {
            Log.d("EditRingListActivity", "onSuccess: " + data);
        }

        @Override
        public void onError(String code, String msg, String data) {
            Log.d("EditRingListActivity", "onError: " + code + " = " + msg);
        }
    }
}
