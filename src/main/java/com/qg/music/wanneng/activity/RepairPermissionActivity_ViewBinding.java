/*
 * Butter Knife binding for RepairPermissionActivity: the constructor fills the four status labels
 * and attaches debouncing listeners to five icons, and every listener forwards to clickPermission.
 * Each clickable view is kept in a field so unbind can detach its listener. The debouncing
 * listener suppresses rapid repeated clicks.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity_ViewBinding;

/**
 * Butterknife插件生成
 */
public class RepairPermissionActivity_ViewBinding extends BaseActivity_ViewBinding {
    public RepairPermissionActivity target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    public View viewSystem;
    public View viewReadPermission;
    public View viewFloatPermission;
    public View viewWhiteList;
    public View viewAutoStart;

    @UiThread
    public RepairPermissionActivity_ViewBinding(RepairPermissionActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        target.tv_readPermission = Utils.findRequiredViewAsType(source, R.id.tv_readPermission, "field 'tv_readPermission'", TextView.class);
        target.tv_floatPermission = Utils.findRequiredViewAsType(source, R.id.tv_floatPermission, "field 'tv_floatPermission'", TextView.class);
        target.tv_updateSystem = Utils.findRequiredViewAsType(source, R.id.tv_updateSystem, "field 'tv_updateSystem'", TextView.class);
        target.tv_whiteList = Utils.findRequiredViewAsType(source, R.id.tv_whiteList, "field 'tv_whiteList'", TextView.class);
        // The error message names the method, so a missing icon id reports 'clickPermission'.
        view = Utils.findRequiredView(source, R.id.iv_system, "method 'clickPermission'");
        viewSystem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same method, which tells them apart by view id.
                target.clickPermission(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_readPermission, "method 'clickPermission'");
        viewReadPermission = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPermission(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_floatPermission, "method 'clickPermission'");
        viewFloatPermission = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPermission(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_whiteList, "method 'clickPermission'");
        viewWhiteList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPermission(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_autoStart, "method 'clickPermission'");
        viewAutoStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPermission(v);
            }
        });
    }

    @Override
    public void unbind() {
        RepairPermissionActivity target = this.target;
        // After the first unbind target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_readPermission = null;
        target.tv_floatPermission = null;
        target.tv_updateSystem = null;
        target.tv_whiteList = null;
        // Listeners are removed so a later click cannot reach an activity whose fields were just
        // cleared.
        viewSystem.setOnClickListener(null);
        this.viewSystem = null;
        viewReadPermission.setOnClickListener(null);
        this.viewReadPermission = null;
        viewFloatPermission.setOnClickListener(null);
        this.viewFloatPermission = null;
        viewWhiteList.setOnClickListener(null);
        this.viewWhiteList = null;
        viewAutoStart.setOnClickListener(null);
        this.viewAutoStart = null;
        // The base unbind runs last, after this class has released its own views.
        super.unbind();
    }
}
