/*
 * Keeps link navigation inside the pay dialog's WebView and records each starting page's URL in
 * WebPayDialog.pageUrl, which the dialog's script bridge checks before acting.
 */
package app.media.save;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class JsWebViewClient extends WebViewClient {
    private final WebPayDialog webPayDialog;

    public JsWebViewClient(WebPayDialog webPayDialog) {
        this.webPayDialog = webPayDialog;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // This runs for each page start, including pages reached through the loadUrl call below.
        webPayDialog.pageUrl = url;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
        view.loadUrl(url);
        System.out.println("shouldOverrideUrlLoading=====" + url);
        // Returning true tells the WebView not to handle the URL itself, because loadUrl above
        // already did.
        return true;
    }
}
