/*
 * Copies the loaded page's title into the ad web view screen's title view each time a page
 * finishes loading.
 */
package app.pay;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hhjz.adlib.vip.AdWebViewActivity;

public class AdWebViewClient extends WebViewClient{
    public final AdWebViewActivity activity;

    public AdWebViewClient(AdWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (view != null) {
            // A null or empty title leaves the title view's previous text in place instead of
            // blanking it.
            if (!TextUtils.isEmpty(view.getTitle())) {
                activity.titleView.setText(view.getTitle());
            }
        }
    }
}
