package ad.login;

public final class FinishLoginTask implements Runnable {
    public final AccountLoginCallback callback;

    public FinishLoginTask(AccountLoginCallback callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The 2000 result is set before finish, otherwise the launcher would not receive it.
        this.callback.activity.setResult(2000);
        this.callback.activity.finish();
    }
}
