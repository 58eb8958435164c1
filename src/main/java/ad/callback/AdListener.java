package ad.callback;

/**
 * Ad event callbacks; AppExitCallback ends the ad on onError and on success.
 */
public interface AdListener {

    /**
     * 显示回调
     */
    void show();

    void onClose();

    /**
     * 异常回调
     * @param code 错误码
     * @param msg 错误信息
     */
    void onError(int code, String msg);

    /**
     * 成功回调
     */
    void success();

}
