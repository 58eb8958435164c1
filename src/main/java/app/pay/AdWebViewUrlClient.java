/*
 * Keeps every link the user follows inside the same WebView: it loads the URL itself and returns
 * true, so the system does not open it elsewhere.
 */
package app.pay;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hhjz.adlib.vip.AdWebViewActivity;

public class AdWebViewUrlClient extends WebViewClient {

    public AdWebViewUrlClient(AdWebViewActivity adWebViewActivity) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
         webView.loadUrl(url);
        return true;
    }
}
