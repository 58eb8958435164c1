package app.media.save;

/**
 * Shows one progress value as percent text and on the bar. Run it on the UI thread, because it
 * touches views.
 */
public class ProgressUpdateTask implements Runnable {
    public final DownloadHelper.SaveHolder holder;
    public final int progress;

    public ProgressUpdateTask(DownloadHelper.SaveHolder holder, int progress) {
        this.holder = holder;
        this.progress = progress;
    }

    @Override
    public void run() {
        holder.helper.downloadDialog.progressText.setText(progress + "%");
        holder.helper.downloadDialog.progressBar.setProgress(progress);
    }
}
