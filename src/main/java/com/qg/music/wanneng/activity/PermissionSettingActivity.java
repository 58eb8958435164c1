/*
 * Lists four runtime permissions with their current grant state. The list is rebuilt on every
 * resume and whenever an activity launched through settingLauncher returns. refreshPermissionList
 * asks checkSelfPermission about each entry; on the first call it builds the adapter and sets up
 * the RecyclerView, and on later calls it hands the new list to setNewData. Each row's status
 * image is selected when its permission is granted, and a click on it goes to a
 * PermissionToggleListener built with the adapter. The back button uses a
 * PermissionSettingClickListener built with the activity.
 */
package com.qg.music.wanneng.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import app.ui.listeners.PermissionSettingClickListener;
import app.ui.listeners.PermissionToggleListener;

import java.util.ArrayList;
import java.util.List;

public class PermissionSettingActivity extends AppCompatActivity {
    public PermissionAdapter permissionAdapter;
    /**
     * Registered as a field initializer so it exists before the activity reaches STARTED, as
     * registerForActivityResult requires. Its callback logs the result code and refreshes, so a
     * permission changed in the launched screen shows on return.
     */
    public ActivityResultLauncher settingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public void onActivityResult(Object result) {
            Log.d("TAG", new StringBuilder("onActivityResult: ").append(((ActivityResult) result).getResultCode()).toString());
            PermissionSettingActivity.this.refreshPermissionList();
        }
    });

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(1280);
        getWindow().setStatusBarColor(0);
        setContentView(R.layout.activity_permission_setting);
        // ll_back is looked up inside ll_head, so the header layout must contain it or this call
        // fails on a null view.
        findViewById(R.id.ll_head).findViewById(R.id.ll_back).setOnClickListener(new PermissionSettingClickListener(this));
    }

    @Override
    public void onResume() {
        // onResume also runs after onCreate, so the first refresh, and with it the adapter and
        // RecyclerView setup, happens here rather than in onCreate.
        super.onResume();
        refreshPermissionList();
    }

    public final void refreshPermissionList() {
        List<PermissionInfo> permissionInfos = new ArrayList<>();
        // isOpen is true only when checkSelfPermission returns PERMISSION_GRANTED; a denied
        // permission leaves the row's status image unselected.
        permissionInfos.add(new PermissionInfo("android.permission.READ_EXTERNAL_STORAGE", "读取外部存储", "用于读取外部存储。", checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED));
        permissionInfos.add(new PermissionInfo("android.permission.READ_PHONE_STATE", "读取手机状态", "用于读取手机状态。", checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED));
        permissionInfos.add(new PermissionInfo("android.permission.WRITE_EXTERNAL_STORAGE", "写入外部存储", "用于写入外部存储。", checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED));
        permissionInfos.add(new PermissionInfo("android.permission.CALL_PHONE", "来电管理", "用于来电设置。", checkSelfPermission("android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED));
        for (int i = 0; i < permissionInfos.size(); i++) {
            Log.d("TAG", new StringBuilder("permissionInfos: ").append(permissionInfos.get(i).toString()).toString());
        }
        // The first call creates the adapter, attaches it with a layout manager and returns. Later
        // calls reuse it and only swap the data, so the RecyclerView is set up once.
        if (this.permissionAdapter == null) {
            this.permissionAdapter = new PermissionAdapter(permissionInfos);
            RecyclerView rvPermissionList = findViewById(R.id.rv_permission);
            rvPermissionList.setAdapter(this.permissionAdapter);
            rvPermissionList.setLayoutManager(new LinearLayoutManager(this, 1, false));
            return;
        }
        this.permissionAdapter.setNewData(permissionInfos);
    }

    /**
     * An inner class, so each instance holds the enclosing activity. Each bound row shows describe
     * and tips and mirrors isOpen on img_status.
     */
    public class PermissionAdapter extends BaseQuickAdapter<PermissionInfo, BaseViewHolder> {
        public PermissionAdapter(List<PermissionInfo> data) {
            super(R.layout.item_permission, data);
        }

        @Override
        public void convert(BaseViewHolder helper, PermissionInfo item) {
            helper.setText(R.id.tv_describe, item.describe);
            helper.setText(R.id.tv_tips, item.tips);
            helper.getView(R.id.img_status).setSelected(item.isOpen);
            // A new listener is set on every bind and replaces the one left from the view's
            // previous item.
            helper.getView(R.id.img_status).setOnClickListener(new PermissionToggleListener(this));
        }
    }

    /**
     * Holds one permission: its manifest name, two display strings, and whether it was granted
     * when the list was built.
     */
    public class PermissionInfo {
        public String name;
        public String describe;
        public String tips;
        public boolean isOpen;

        public PermissionInfo(String name2, String describe2, String tips2, boolean isOpen2) {
            this.name = name2;
            this.describe = describe2;
            this.tips = tips2;
            this.isOpen = isOpen2;
        }

        /**
         * Produces text such as PermissionInfo{name='…', describe='…', tips='…', isOpen=true},
         * which refreshPermissionList writes to the debug log.
         */
        @Override
        public String toString() {
            StringBuilder append = new StringBuilder("PermissionInfo{").append("name='");
            StringBuilder append2 = append.append(this.name).append('\'').append(", describe='").append(this.describe).append('\'').append(", tips='").append(this.tips).append('\'').append(", isOpen=");
            append2.append(this.isOpen);
            return append2.append('}').toString();
        }
    }
}
