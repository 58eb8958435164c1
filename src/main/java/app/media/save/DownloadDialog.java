/*
 * Shows a non-cancelable progress dialog and turns a URL into a local file path, reporting through
 * DownloadCallback. Inputs that are not http, and files already in the app's external files
 * directory, are reported at once. Otherwise a DownloadTask is posted to start the network
 * download.
 */
package app.media.save;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qg.music.wanneng.R;

import java.io.File;

import app.support.LogBuilder;

public class DownloadDialog {

    public Context context;
    public Dialog dialog;
    public View view;
    public ProgressBar progressBar;
    public TextView progressText;
    public DownloadCallback callback;
    public String url;


    public DownloadDialog(Context context, String url, DownloadCallback callback) {
        this.context = context;
        this.url = url;
        this.callback = callback;
        dialog = new Dialog(this.context, R.style.CustomDialog);
        view = LayoutInflater.from(this.context).inflate(R.layout.dialog_download, null);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        progressText = view.findViewById(R.id.progress_text);
        progressBar = view.findViewById(R.id.progress_bar);
        dialog.show();
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Any url not starting with http is taken as a local path and handed to onSuccess
        // unchanged.
        if (!this.url.startsWith("http")) {
            this.callback.onSuccess(this.url);
            dialog.dismiss();
            return;
        }
        String fileName = "";
        if (this.url.lastIndexOf("/") > 0) {
            fileName = this.url.substring(this.url.lastIndexOf("/") + 1);
        }
        String dirPath = this.context.getExternalFilesDir(null).getPath();
        if (!LogBuilder.fileExists(dirPath)) {
            new File(dirPath).mkdir();
        }
        String filePath = this.context.getExternalFilesDir(null).getPath() + "/" + fileName;
        // A file with that name that is already present counts as downloaded and skips the
        // network. Otherwise the context is cast to Activity so the DownloadTask can be posted
        // with runOnUiThread.
        if (LogBuilder.fileExists(filePath)) {
            this.callback.onSuccess(filePath);
            dialog.dismiss();
            return;
        }
        ((Activity) this.context).runOnUiThread(new DownloadTask(this, fileName));
    }



    public interface DownloadCallback {
        void onSuccess(String path);
        void error(String msg);
    }
}
