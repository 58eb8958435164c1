package ad.callback;

/**
 * Login outcome callback; implementations here move to the UI thread themselves.
 */
public interface AuthCallback {

    /**
     * 失败回调
     * @param message 信息
     */
    void error(String message);

    /**
     * 成功回调
     */
    void success();

}
