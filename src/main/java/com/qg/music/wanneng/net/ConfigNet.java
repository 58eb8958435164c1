/*
 * Singleton created eagerly in the static block, whose api() gives the shared Api bound to its own
 * base URL. The static initializer runs before get() can be called, so get() never returns null.
 */
package com.qg.music.wanneng.net;

import com.qg.music.wanneng.net.utils.BaseNet;

import okhttp3.OkHttpClient;

public class ConfigNet extends BaseNet<Api> {

    private static ConfigNet INSTANCE;

    public static ConfigNet get() {
        return INSTANCE;
    }

    public static Api api() {
        return get().getApi();
    }

    private ConfigNet() {}

    static {
        INSTANCE = new ConfigNet();
    }

    @Override
    public String getDefaultBaseUrl() {
        return "http://203.0.113.1:8090/api/platform/";
    }

    @Override
    public void addHttpConfig(OkHttpClient.Builder builder) {
        super.addHttpConfig(builder);
    }
}
