/*
 * Starts the verify screen's countdown timer when run, reaching the screen through the listener it
 * wraps.
 */
package ad.login;

public class CountdownStartRunnable implements Runnable {
    public final CodeSendTrackListener listener;

    public CountdownStartRunnable(CodeSendTrackListener codeSendTrackListener) {
        this.listener = codeSendTrackListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.listener.activity.countdownTimer.start();
    }
}
