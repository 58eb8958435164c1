/*
 * Holds the single Net instance, created when the class loads, and exposes its Api through api().
 * Its base URL matches LoginNet's, and addHttpConfig only defers to BaseNet.
 */
package com.qg.music.wanneng.net;

import com.qg.music.wanneng.net.utils.BaseNet;

import okhttp3.OkHttpClient;

public class Net extends BaseNet<Api> {

    private static Net INSTANCE;

    public static Net get() {
        return INSTANCE;
    }

    public static Api api() {
        return get().getApi();
    }

    private Net() {}

    static {
        INSTANCE = new Net();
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
