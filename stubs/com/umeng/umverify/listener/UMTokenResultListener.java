/*
 * Stand-in for the Umeng one-key login SDK (com.umeng.umverify, not served here): the answer to a
 * token request.
 */
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String token);

    void onTokenFailed(String ret);
}
