/*
 * Shows a full-screen dialog holding a WebView that loads a pay page for a given mobile number and
 * exposes PayJsBridge to page script under the name android. JsWebViewClient keeps navigation
 * inside the WebView and writes each started page's URL into pageUrl. The bridge methods compare
 * that value with url through isPayPage and do nothing when the page is elsewhere. On a close
 * request or a pay result, the bridge dismisses the dialog and, when listener is set, calls finish
 * on its this$0 field, so a set listener must be a LoginMobileAfterActivity.PayCallback.
 */
package app.media.save;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.util.AppUtils2;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.LoginMobileAfterActivity;
import com.qg.music.wanneng.bean.EB_UpdateUserInfo;

import org.greenrobot.eventbus.EventBus;

public class WebPayDialog {


    /**
     * Page script can call methods marked JavascriptInterface, and the WebView runs them on its
     * own background thread rather than the main thread.
     */
    public class PayJsBridge {

        @JavascriptInterface
        public void closePage() {
            // Returns at once unless the current page shares scheme, host and port with url.
            if (!isPayPage()) {
                return;
            }
            System.out.println("webview调用 closePage");
            if (null != dialog) {
                dialog.dismiss();
            }
            // A set listener is cast to LoginMobileAfterActivity.PayCallback before finish is
            // called on its this$0.
            if (listener != null) {
                ((LoginMobileAfterActivity.PayCallback) listener).this$0.finish();
            }
        }

        /**
         * @param state 0-开通成功，1-开通失败，2-用户已开通
         */
        @JavascriptInterface
        public void notifyPayResult(int state) {
            if (!isPayPage()) {
                return;
            }
            String msg = null;
            System.out.println("webview调用 notifyPayResult");
            // State 0 also posts EB_UpdateUserInfo before finishing, and states 1 and 2 only
            // finish this$0. Any other state matches no case but still reaches the toast, the
            // dismiss and the event below.
            switch (state) {
                case 0:
                    msg = "开通成功！";
                    if (listener != null) {
                        LoginMobileAfterActivity.PayCallback payCallback = (LoginMobileAfterActivity.PayCallback) listener;
                        EventBus.getDefault().post(new EB_UpdateUserInfo(true));
                        payCallback.this$0.finish();
                    }
                    break;
                case 1:
                    msg = "开通失败！";
                    if (listener != null) {
                        ((LoginMobileAfterActivity.PayCallback) listener).this$0.finish();
                    }
                    break;
                case 2:
                    if (listener != null) {
                        ((LoginMobileAfterActivity.PayCallback) listener).this$0.finish();
                    }
                    msg = "用户已开通";
                    break;
            }
            AppUtils2.showToast(context, msg + "");
            if (null != dialog) {
                dialog.dismiss();
            }
            // Every call that passes isPayPage posts this event, whatever the state.
            EventBus.getDefault().post(new EB_UpdateUserInfo(true));

        }
    }

    public String url;
    /**
     * Declared volatile because onPageStarted writes it on the main thread while the bridge
     * methods read it on the WebView's script thread; it stays null until the first page starts.
     */
    public volatile String pageUrl;
    public View contentView;
    public Dialog dialog;
    public Context context;

    /**
     * The constructor leaves this null, so callers set it afterwards, and each bridge path checks
     * it before use.
     */
    public PayResultListener listener;

    public interface PayResultListener {
    }

    /**
     * Compares only scheme, host and port, ignoring path and query, with scheme and host matched
     * case-insensitively. Uri.getPort gives -1 when no port is written, so a page that names port
     * 443 explicitly does not match a url that leaves it out. A null pageUrl or url gives false.
     */
    private boolean isPayPage() {
        String current = pageUrl;
        if (current == null || url == null) {
            return false;
        }
        Uri expected = Uri.parse(url);
        Uri actual = Uri.parse(current);
        return expected.getScheme() != null && expected.getScheme().equalsIgnoreCase(actual.getScheme())
                && expected.getHost() != null && expected.getHost().equalsIgnoreCase(actual.getHost())
                && expected.getPort() == actual.getPort();
    }

    public WebPayDialog(Context context, String mobile) {

        // The mobile number and the package name go into the query, which isPayPage ignores, so
        // later pages on the same scheme, host and port still count as the pay page.
        url = "https://pay.example/h5/test.html?" + "telNum=" + mobile + "&" + "packageName=" + "com.qg.music.wanneng";
        this.context = context;
        dialog = new Dialog(this.context, R.style.CustomDialog);
        contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_dialog_web, null);

        WebView wv = contentView.findViewById(com.umeng.R.id.webView);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Both dimensions set to MATCH_PARENT, with no decor padding, make the dialog fill the
        // screen.
        dialogWindow.setAttributes(lp);


        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        //设置webview支持javascript脚本
        wv.getSettings().setJavaScriptEnabled(true);
        //设置是否允许JavaScript 打开新窗口
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否显示缩放按钮
        wv.getSettings().setBuiltInZoomControls(true);
        //设置webview是否使用相应的宽Viewport
        wv.getSettings().setUseWideViewPort(true);
        //设置是否启用dom存储API
        wv.getSettings().setDomStorageEnabled(true);
        //设置是否下载图片
        wv.getSettings().setBlockNetworkImage(false);
        //设置是否支持http与https混合业务
        wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Page script reaches the bridge as window.android, for example by calling
        // android.notifyPayResult(0).
        wv.addJavascriptInterface(new PayJsBridge(), "android");

        // The client is set before loadUrl, so the very first page start already records pageUrl.
        wv.setWebViewClient(new JsWebViewClient(WebPayDialog.this));
        wv.loadUrl(url);

    }
}
