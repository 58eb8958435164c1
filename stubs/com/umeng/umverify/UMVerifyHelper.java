/*
 * Stand-in for the Umeng one-key login SDK (com.umeng.umverify, a sign-in service, not served here):
 * it answers as a device where one-key login is not available (no SIM with mobile data), so every
 * token request ends in onTokenFailed. No sign-in page is shown.
 */
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;

public class UMVerifyHelper {
    private final UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    /** A custom view for the sign-in page; no page is shown here, so it is not kept. */
    public void addAuthRegistViewConfig(String viewId, UMAuthRegisterViewConfig config) {
    }

    /** Answers on the main thread, as the SDK's callbacks reach the app after the request returns. */
    public void getLoginToken(Context context, int timeout) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onTokenFailed("{\"code\":\"-1\",\"msg\":\"本机号码一键登录不可用\"}"));
    }
}
