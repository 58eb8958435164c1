/*
 * Test screen that loads whatever address is typed into et_content into a WebView with JavaScript
 * and DOM storage turned on. BaseActivity's ButterKnife call binds the three views before initView
 * configures the WebView and the button.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity;

/**
 * Test page: loads the address typed into et_content when tv_sure is tapped.
 */
public class WebViewTestActivity extends BaseActivity {

    /**
     * The id comes from com.umeng.R, not the app's R, so the WebView in the layout must carry that
     * id.
     */
    @BindView(com.umeng.R.id.webView)
    public WebView webView;
    @BindView(R.id.et_content)
    public EditText et_content;
    @BindView(R.id.tv_sure)
    public TextView tv_sure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view_test;
    }

    @Override
    public void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open in this WebView instead of the browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap loads the trimmed text as it stands.
                webView.loadUrl(et_content.getText().toString().trim());
            }
        });
    }
}
