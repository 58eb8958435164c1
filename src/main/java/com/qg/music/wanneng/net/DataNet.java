/*
 * Uses the same singleton pattern as ConfigNet with a different base URL. The private constructor
 * keeps INSTANCE the only object, and addHttpConfig adds nothing beyond what BaseNet sets up.
 */
package com.qg.music.wanneng.net;

import com.qg.music.wanneng.net.utils.BaseNet;

import okhttp3.OkHttpClient;

public class DataNet extends BaseNet<Api> {

    private static DataNet INSTANCE;

    public static DataNet get() {
        return INSTANCE;
    }

    public static Api api() {
        return get().getApi();
    }

    private DataNet() {}

    static {
        INSTANCE = new DataNet();
    }

    @Override
    public String getDefaultBaseUrl() {
        return "http://203.0.113.2:6001/api/datacenter/";
    }

    @Override
    public void addHttpConfig(OkHttpClient.Builder builder) {
        super.addHttpConfig(builder);
    }
}
