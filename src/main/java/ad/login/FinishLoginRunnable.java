/*
 * Ends the account login screen with result code 2000 when run; AccountLoginCallback posts it only
 * after a successful user info fetch.
 */
package ad.login;

public final class FinishLoginRunnable implements Runnable {
    public final AccountLoginCallback callback;

    public FinishLoginRunnable(AccountLoginCallback callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.activity.setResult(2000);
        this.callback.activity.finish();
    }
}
