/*
 * Two callbacks report a finished request: onSuccess with its data, or onError with a code, a
 * message and the raw data.
 */
package com.qg.music.wanneng.net.interceptors;

/**
 * Result of a ServerApi call. code is the server's code as a string, or "-2"/"-3" for a bad
 * response or a network failure (see ServerApi); data is the raw "content" when present.
 */
public interface OnResponseListener {

    void onSuccess(Object data);

    void onError(String code, String msg, String data);
}
