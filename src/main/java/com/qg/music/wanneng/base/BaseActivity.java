/*
 * Shared base of the screens that use the common title bar. Subclasses give a layout id and may
 * fill in initView and initData. The generated binding routes taps on the back icon and the right
 * text to onBackClick and submitSuggestion.
 */
package com.qg.music.wanneng.base;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qg.music.wanneng.R;

/**
 * Base of the screens with the common title bar (img_back, tv_title, tv_titleRight). onCreate sets
 * the layout from getLayoutId, binds the views, then runs initView and initData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    public ImageView img_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_titleRight)
    public TextView tv_titleRight;

    /**
     * The window is hardware accelerated after the init hooks unless a subclass sets this to false
     * in one of them.
     */
    public boolean hardwareAccelerateOpen = true;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must exist before ButterKnife binds them, and the bound fields must be set
        // before the hooks use them, so this order is needed.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
        if (hardwareAccelerateOpen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    public void initView() {
    }

    public void initData() {
    }

    public void setTitleText(String title) {
        tv_title.setText(title);
    }

    /**
     * Closes the screen; the binding calls it on the target, so a subclass can override it to
     * change what back does.
     */
    @OnClick(R.id.img_back)
    public void onBackClick() {
        finish();
    }

    /**
     * Called by a click on tv_titleRight; screens that use the right title text override it.
     */
    @OnClick(R.id.tv_titleRight)
    public void submitSuggestion() {
    }
}
