/*
 * Starts an asynchronous HTTP GET for the DownloadDialog's url on the shared HttpClientHolder
 * client. The response goes to DownloadCallback together with the target directory and file name.
 * The Listener links callbacks back to this task, and through it to the dialog.
 */
package app.media.save;

import java.util.Objects;

import app.util.DownloadCallback;
import app.util.HttpClientHolder;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class DownloadTask implements Runnable {

    public final DownloadDialog owner;
    public final String fileName;

    public DownloadTask(DownloadDialog owner, String fileName) {
        this.owner = owner;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        // The shared holder is created lazily on first use and reused afterwards.
        if (HttpClientHolder.instance == null) HttpClientHolder.instance = new HttpClientHolder();
        HttpClientHolder holder = HttpClientHolder.instance;
        String url = owner.url;
        String dirPath = owner.context.getExternalFilesDir(null).getPath();
        HttpClientHolder.DownloadListener listener = new Listener(this);
        Objects.requireNonNull(holder);
        Request request = new Request.Builder().url(url).build();
        new OkHttpClient();
        // enqueue returns immediately, and the response is handled on an OkHttp worker thread.
        holder.client.newCall(request).enqueue(new DownloadCallback(holder, listener, dirPath, fileName));
    }

    // Listener for the download started by this task; keeps a reference back to it
    public static class Listener implements HttpClientHolder.DownloadListener {

        public final DownloadTask task;

        public Listener(DownloadTask task) {
            this.task = task;
        }
    }
}
