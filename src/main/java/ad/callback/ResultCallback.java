/*
 * Two argument-free callbacks report failure or success without carrying any error detail.
 */
package ad.callback;

public interface ResultCallback {

    /**
     * 异常
     */
    void onError();

    /**
     * 成功
     */
    void onSuccess();

}
