/*
 * Posts a download percentage to the owner's progress text and bar.
 */
package app.media.save;

public class ProgressUpdateTask implements Runnable {
    public final DownloadTask.Listener holder;
    public final int progress;

    public ProgressUpdateTask(DownloadTask.Listener holder, int progress) {
        this.holder = holder;
        this.progress = progress;
    }

    @Override
    public void run() {
        // Example: progress 42 shows as 42% and sets the bar to 42.
        holder.task.owner.progressText.setText(progress + "%");
        holder.task.owner.progressBar.setProgress(progress);
    }
}
