/*
 * Shows whether four grants are in place (ignoring battery optimizations, writing system settings,
 * drawing overlays, reading external storage) and opens the matching system page when an item is
 * tapped, plus a manufacturer-specific autostart manager. onResume recomputes every status each
 * time the screen returns to the foreground, so changes made in system settings show up on return.
 * Each label's selected state holds its status, and clickPermission reads it to skip items that
 * are already granted.
 */
package com.qg.music.wanneng.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity;
import com.qg.music.wanneng.service.MyAccessibilityService;

import app.util.AppUtils2;

public class RepairPermissionActivity extends BaseActivity {
    @BindView(R.id.tv_readPermission)
    public TextView tv_readPermission;
    @BindView(R.id.tv_floatPermission)
    public TextView tv_floatPermission;
    @BindView(R.id.tv_updateSystem)
    public TextView tv_updateSystem;
    @BindView(R.id.tv_whiteList)
    public TextView tv_whiteList;

    @Override
    public void initView() {
        setTitleText("修复工具");
    }

    /**
     * Opens this app's page in system settings; both the storage item and the overlay item use it.
     */
    public final void openAppDetailSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // isWhiteList stays true when no PowerManager is returned, so that item then shows as on.
        boolean isWhiteList = true, isSystem = true, isFloat = false, isRead = false;

        //判断是否开启了后台运行权限
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (null != pm) {
            // isIgnoringBatteryOptimizations needs API 23 or later.
            isWhiteList = pm.isIgnoringBatteryOptimizations(getPackageName());
        }

        //判断是否可以写入系统
        isSystem = Settings.System.canWrite(this);

        // 检测服务是否开启
        AppUtils2.checkAccessibilityService(this, MyAccessibilityService.class);
        // Overlay status comes from AppUtils2 rather than being read here.
        isFloat = AppUtils2.canDrawOverlays(this);
        // checkSelfPermission returns PERMISSION_GRANTED or PERMISSION_DENIED, so the comparison
        // yields the boolean.
        int writePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        isRead = writePermission == PackageManager.PERMISSION_GRANTED;

        // Each label shows "已开启" or "未开启" and its selected state mirrors the same boolean;
        // clickPermission relies on that selected state.
        tv_floatPermission.setText(isFloat ? "已开启" : "未开启");
        tv_floatPermission.setSelected(isFloat);
        tv_readPermission.setText(isRead ? "已开启" : "未开启");
        tv_readPermission.setSelected(isRead);
        tv_updateSystem.setText(isSystem ? "已开启" : "未开启");
        tv_updateSystem.setSelected(isSystem);
        tv_whiteList.setText(isWhiteList ? "已开启" : "未开启");
        tv_whiteList.setSelected(isWhiteList);
    }

    @OnClick({R.id.iv_system, R.id.iv_readPermission, R.id.iv_floatPermission, R.id.iv_whiteList, R.id.iv_autoStart})
    public void clickPermission(View view) {
        switch (view.getId()) {
            case R.id.iv_system:
                // An item that is already granted returns without opening any settings page.
                if (tv_updateSystem.isSelected()) {
                    return;
                }
                // ACTION_MANAGE_WRITE_SETTINGS with a package: URI opens the write-settings toggle
                // for this app alone.
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.iv_readPermission:
                if (tv_readPermission.isSelected()) {
                    return;
                }
                openAppDetailSettings();
                break;
            case R.id.iv_floatPermission:
                if (tv_floatPermission.isSelected()) {
                    return;
                }
                openAppDetailSettings();
                break;
            case R.id.iv_whiteList:
                // Starting the battery-optimization request is wrapped in try, so a device without
                // a handler only logs the exception.
                try {
                    intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_autoStart:
                try {
                    //此处是跳转的自启动管理界面
                    intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Matching uses equals, so case must agree exactly; for example "Xiaomi"
                    // matches but "xiaomi" falls through to the default branch.
                    String mszxingHomePhone = android.os.Build.MANUFACTURER;
                    Log.e("AutoStartJump", "******************当前手机型号为：" + mszxingHomePhone);
                    ComponentName componentName = null;
                    if (mszxingHomePhone.equals("Xiaomi")) {
                        componentName = new ComponentName("com.miui.securitycenter",
                                "com.miui.permcenter.autostart.AutoStartManagementActivity");
                    } else if (mszxingHomePhone.equals("Letv")) {
                        // Here only an action is set and componentName stays null, so the intent
                        // is resolved by its action.
                        intent.setAction("com.letv.android.permissionautoboot");
                    } else if (mszxingHomePhone.equals("samsung")) {
                        // unflattenFromString parses "package/.Class", expanding the leading dot
                        // with the package name.
                        componentName = ComponentName.unflattenFromString("com.samsung.android.sm/.app.dashboard.SmartManagerDashBoardActivity");
                    } else if (mszxingHomePhone.equals("HUAWEI")) {
                        componentName = ComponentName.unflattenFromString("com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity");
                    } else if (mszxingHomePhone.equals("vivo")) {
                        componentName = ComponentName.unflattenFromString("com.iqoo.secure/.safeguard.PurviewTabActivity");
                    } else if (mszxingHomePhone.equals("Meizu")) {
                        componentName = ComponentName.unflattenFromString("com.meizu.safe/.permission.SmartBGActivity");
                    } else if (mszxingHomePhone.equals("OPPO")) { // OPPO
                        componentName = ComponentName.unflattenFromString("com.oppo.safe/.permission.startup.StartupAppListActivity");
                    } else if (mszxingHomePhone.equals("ulong")) {
                        componentName = new ComponentName("com.yulong.android.coolsafe", ".ui.activity.autorun.AutoRunListActivity");
                    } else {
                        Log.e("AutoStartJump", "APPLICATION_DETAILS_SETTINGS");
                        // Any other manufacturer gets this app's details page; componentName is
                        // null here too, so the action and data pick the target.
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                    }
                    // A null component leaves the intent implicit; a non-null one targets that
                    // exact activity.
                    intent.setComponent(componentName);
                    startActivity(intent);
                    mszxingHomePhone.equals("Xiaomi");
                    mszxingHomePhone.equals("samsung");
                } catch (Exception e) {
                    // Any exception, for example when the named vendor activity is absent, falls
                    // back to the general settings screen.
                    Log.e("AutoStartJump", e.getLocalizedMessage());
                    //抛出异常就直接打开设置页面
                    intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);
                }
                break;
            default:
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_permission;
    }
}
