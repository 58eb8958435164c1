/*
 * Reports a failed download to the owning DownloadDialog's callback with the exception's message,
 * then dismisses that dialog.
 */
package app.media.save;

public class DownloadErrorRunnable implements Runnable {

    public final DownloadTask.Listener parent;
    public final Exception error;

    public DownloadErrorRunnable(DownloadTask.Listener parent, Exception e) {
        this.parent = parent;
        this.error = e;
    }

    @Override
    public void run() {
        parent.task.owner.callback.error(error.getMessage());
        parent.task.owner.dialog.dismiss();
    }
}
