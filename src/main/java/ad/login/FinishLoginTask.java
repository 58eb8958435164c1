package ad.login;

public final class FinishLoginTask implements Runnable {
    public final AccountLoginCallback callback;

    public FinishLoginTask(AccountLoginCallback callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A failed user info fetch only closes the screen; result 2000 belongs to a successful login.
        this.callback.activity.finish();
    }
}
