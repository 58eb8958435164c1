/*
 * Stand-in for the maker's ad/UI library (com.hhjz.adlib): the agreement web page. It shows the
 * views that the app's handlers (app.pay.AdWebViewClient, AdWebViewUrlClient, BackClickListener)
 * use; its WebView hands page events to both web clients (the title one and the link one).
 */
package com.hhjz.adlib.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hhjz.adlib.ScreenHandlers;
import com.qg.music.wanneng.R;

public class AdWebViewActivity extends AppCompatActivity {
    public TextView titleView;
    private WebView webView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, AdWebViewActivity.class);
        intent.putExtra("url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hhjz_ad_web_view);
        titleView = findViewById(R.id.hhjz_title);
        webView = findViewById(R.id.hhjz_web_view);
        findViewById(R.id.hhjz_back).setOnClickListener(ScreenHandlers.<View.OnClickListener>create("app.pay.BackClickListener", this));
        final WebViewClient titleClient = ScreenHandlers.create("app.pay.AdWebViewClient", this);
        final WebViewClient linkClient = ScreenHandlers.create("app.pay.AdWebViewUrlClient", this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return linkClient != null ? linkClient.shouldOverrideUrlLoading(view, url) : super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (titleClient != null) {
                    titleClient.onPageFinished(view, url);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /** Back goes back in the page history first. */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
