/*
 * Singleton Api client whose base URL is identical to Net's, so both reach the same server. It is
 * created once in the static block and adds no HTTP settings of its own.
 */
package com.qg.music.wanneng.net;

import com.qg.music.wanneng.net.utils.BaseNet;

import okhttp3.OkHttpClient;

public class LoginNet extends BaseNet<Api> {

    private static LoginNet INSTANCE;

    public static LoginNet get() {
        return INSTANCE;
    }

    public static Api api() {
        return get().getApi();
    }

    private LoginNet() {}

    static {
        INSTANCE = new LoginNet();
    }

    @Override
    public String getDefaultBaseUrl() {
        return "http://203.0.113.3:2006/api/music/";
    }

    @Override
    public void addHttpConfig(OkHttpClient.Builder builder) {
        super.addHttpConfig(builder);
    }
}
