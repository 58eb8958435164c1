/*
 * Receives an OkHttp reply and writes its body to a file in 2048-byte chunks. It then posts
 * progress, the finished file or the error to the owning activity's UI thread through small
 * runnables. A bad HTTP status is reported the same way as a read or write error.
 */
package app.util;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.media.save.DownloadErrorRunnable;
import app.media.save.ProgressUpdateTask;
import app.media.save.DownloadTask;
import app.media.save.VideoSaveTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Streams a response body to dir/fileName and reports progress, success and errors on the UI
 * thread. listener must be a DownloadTask.Listener whose dialog context is an Activity, or
 * the casts throw.
 */
public class DownloadCallback implements Callback {
    public final HttpClientHolder.DownloadListener listener;
    public final String fileName;
    public final String dir;
    
    public DownloadCallback(HttpClientHolder provider, HttpClientHolder.DownloadListener list, String dir, String fileName) {
        this.listener = list;
        this.dir = dir;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        DownloadTask.Listener saveListener = (DownloadTask.Listener) listener;
        ((Activity) saveListener.task.owner.context).runOnUiThread(new DownloadErrorRunnable(saveListener, e));
    }

    @Override
    public void onResponse(Call call, Response response)
        throws IOException
    {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        byte[] buffer = new byte[2048];
        File file = new File(this.dir);
        // Parent directories are created if missing; if that fails, opening the output stream
        // throws and the error path reports it.
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(file, this.fileName);
        try {
            inputStream = response.body().byteStream();
            // The status is checked before the output stream opens, so a non-2xx reply never
            // creates or truncates the target file and goes to the error post below.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected HTTP status " + response.code());
            }
            long total = response.body().contentLength();
            fileOutputStream = new FileOutputStream(file);
            long sum = 0L;
            while (true) {
                int len = inputStream.read(buffer);
                if (len == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, len);
                sum += len;
                // Percent from bytes read so far, posted once per chunk: 2048 of 10000 gives
                // 20.48, truncated to 20. When the length is unknown, contentLength is -1 and the
                // value comes out negative.
                int progress = (int) ((sum * 1.0f / total) * 100);
                DownloadTask.Listener saveListener = (DownloadTask.Listener) listener;
                ((Activity) saveListener.task.owner.context).runOnUiThread(new ProgressUpdateTask(saveListener, progress));
            }
            // The stream is flushed before success is posted, but it is only closed in finally,
            // after the success post is queued.
            fileOutputStream.flush();
            DownloadTask.Listener saveListener = (DownloadTask.Listener) listener;
            ((Activity) saveListener.task.owner.context).runOnUiThread(new VideoSaveTask(saveListener, file));
        }
        catch (Exception e) {
            // Any exception from reading, writing or the status check is caught here, so
            // onResponse does not rethrow it.
            DownloadTask.Listener saveListener = (DownloadTask.Listener) listener;
            ((Activity) saveListener.task.owner.context).runOnUiThread(new DownloadErrorRunnable(saveListener, e));
        } finally {
            // Both streams are closed on every path, and close errors are ignored.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
            catch (IOException l) {
            }
        }
    }
}
