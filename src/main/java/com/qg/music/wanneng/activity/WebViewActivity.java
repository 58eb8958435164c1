/*
 * Shows a web page chosen by the integer "type" extra; start() launches it with only that extra.
 * The WebView has JavaScript, DOM storage, wide viewport and mixed content enabled. Every link is
 * kept inside the same view. JsBridge is exposed to page scripts under the name android, so a page
 * can report a payment result, close the screen or start a download.
 */
package com.qg.music.wanneng.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qg.music.wanneng.base.BaseActivity;
import com.qg.music.wanneng.bean.EB_UpdateUserInfo;
import com.umeng.R;

import app.media.save.DownloadDialog;
import app.util.AppUtils2;
import org.greenrobot.eventbus.EventBus;

/**
 * 一个WebView的跳转类
 */
public class WebViewActivity extends BaseActivity {

    /**
     * 用户协议
     */
    public static final int TYPE_USER_AGREEMENT = 0;

    @BindView(R.id.webView)
    public WebView webView;

    /**
     * Stays 0 when the activity is opened without extras, although no page is loaded in that case.
     */
    public int type = TYPE_USER_AGREEMENT;

    /**
     * Only the type is put in the intent, so callers using the default branch must add a url extra
     * themselves.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // The layout id is taken from the app's own R class, while the webView id comes from the
        // com.umeng.R class imported above.
        return com.qg.music.wanneng.R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        // 初始化
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);// 设置显示缩放按钮
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        //允许加载http与https混合内容
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        //js交互
        webView.addJavascriptInterface(new JsBridge(),"android");
        // Loading each URL in this view and returning true keeps navigation inside the activity
        // instead of handing links to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // With no extras nothing is loaded and the title is left as it is.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
            // Types 0 and 1 set a title and load URLs from AppUtils2. Types 2 and 3 add the app
            // name as a query parameter and set no title. Types 4 and 5 load fixed pages. Any
            // other value loads the url extra.
            switch (type) {
                case 0:
                    setTitleText("用户协议");
                    webView.loadUrl(AppUtils2.getUserAgreementUrl(this));
                    break;
                case 1:
                    setTitleText("隐私政策");
                    webView.loadUrl(AppUtils2.getPrivacyPolicyUrl(this));
                    break;
                case 2:
                    webView.loadUrl("https://docs.example/sound/hyxy.html?" + "appName=" + getString(com.qq.e.R.string.app_name));
                    break;
                case 3:
                    webView.loadUrl("https://docs.example/sound/xfxy.html?" + "appName=" + getString(com.qq.e.R.string.app_name));
                    break;
                case 4:
                    setTitleText("个人信息收集清单");
                    webView.loadUrl("https://docs.example/sound/info.html");
                    break;
                case 5:
                    setTitleText("SDK共享清单");
                    webView.loadUrl("https://docs.example/sound/sdk.html");
                    break;
                default:
                    String url = getIntent().getExtras().getString("url");
                    webView.loadUrl(url);
                    break;
            }
        }
    }

    /**
     * Methods marked with JavascriptInterface are called on a WebView background thread, not the
     * UI thread, so UI work must be posted.
     */
    public class JsBridge {

        @JavascriptInterface
        public void notifyPayResult(int successCode) {
            // A successCode of 0 shows success and any other value shows failure. In both cases
            // EB_UpdateUserInfo(true) is posted on the default EventBus so subscribers reload user
            // info.
            AppUtils2.showToast(WebViewActivity.this, "支付" + (successCode == 0 ? "成功！" : "失败！"));
            System.out.println("webview notifyPayResult successCode:" + successCode);
            // 强制更新用户信息
            EventBus.getDefault().post(new EB_UpdateUserInfo(true));
        }

        @JavascriptInterface
        public void closePage() {
            finish();
        }

        @JavascriptInterface
        public void downloadUrl(String url) {
            // The dialog is a UI object, so it is built on the UI thread.
            WebViewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DownloadDialog(WebViewActivity.this, url, new DownloadDialog.DownloadCallback() {

                        @Override
                        public void onSuccess(String mediaPath) {
                            // The success callback is not assumed to be on the UI thread, so the
                            // toast is posted back to it.
                            WebViewActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AppUtils2.showToast(WebViewActivity.this, "下载完成！");
                                }
                            });
                        }

                        @Override
                        public void error(String msg) {
                            // 下载失败！
                        }
                    });
                }
            });
        }
    }
}
