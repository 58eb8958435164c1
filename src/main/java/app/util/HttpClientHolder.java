/*
 * Holds one OkHttpClient per holder and declares DownloadListener, an empty marker interface.
 */
package app.util;

import okhttp3.OkHttpClient;

public class HttpClientHolder {
    public final OkHttpClient client = new OkHttpClient();
    public static HttpClientHolder instance;

    public interface DownloadListener {
    }
}
