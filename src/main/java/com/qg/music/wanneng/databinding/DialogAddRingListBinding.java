/*
 * Binding base for the add-ring-list dialog. It keeps all thirteen views passed in, each under a
 * new field name, so callers use the field names and not the layout names.
 */
package com.qg.music.wanneng.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAddRingListBinding extends ViewDataBinding {
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView imgCover;
    @NonNull
    public final LinearLayout editLayout;
    @NonNull
    public final LinearLayout displayLayout;
    @NonNull
    public final RelativeLayout btnPickMedia;
    @NonNull
    public final RelativeLayout btnRenameDialog;
    @NonNull
    public final RelativeLayout btnNewName;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnRename;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView ringtoneNameText;
    @NonNull
    public final TextView btnCreate;

    /**
     * Three RelativeLayouts and several TextViews share a type, so their order here is the only
     * thing tying each field to its view.
     */
    public DialogAddRingListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etContent
            , ImageView imgCover
            , LinearLayout llTitleEdit
            , LinearLayout llTitleShow
            , RelativeLayout rlItemAvatar
            , RelativeLayout rlTitle
            , RelativeLayout rlTitleDesc
            , TextView tvCancel
            , TextView tvComplete
            , TextView tvCount
            , TextView tvDesc
            , TextView tvName
            , TextView tvSure
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Renames: etContent to etName, llTitleEdit to editLayout, llTitleShow to displayLayout,
        // rlItemAvatar to btnPickMedia, rlTitle to btnRenameDialog, rlTitleDesc to btnNewName.
        this.etName = etContent;
        this.imgCover = imgCover;
        this.editLayout = llTitleEdit;
        this.displayLayout = llTitleShow;
        this.btnPickMedia = rlItemAvatar;
        this.btnRenameDialog = rlTitle;
        this.btnNewName = rlTitleDesc;
        // More renames: tvCancel to btnCancel, tvComplete to btnRename, tvCount to countText,
        // tvDesc to descriptionText, tvName to ringtoneNameText, tvSure to btnCreate. Only
        // imgCover keeps its name.
        this.btnCancel = tvCancel;
        this.btnRename = tvComplete;
        this.countText = tvCount;
        this.descriptionText = tvDesc;
        this.ringtoneNameText = tvName;
        this.btnCreate = tvSure;
    }
}
