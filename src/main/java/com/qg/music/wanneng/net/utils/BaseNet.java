/*
 * Builds and caches one Retrofit API. getApi creates it on first use from getBaseUrl and an OkHttp
 * client shaped by addHttpConfig, then reuses it until clear drops it. The interface type comes
 * from the subclass's type argument through reflection, and answers are delivered on the main
 * thread.
 */
package com.qg.music.wanneng.net.utils;

import android.os.Handler;
import android.os.Looper;

import com.qg.music.wanneng.MyApplication;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import app.util.AppPrefs;
import app.util.GsonHolder;

import net.synovel.ResponseUnwrapFactory;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client per subclass, built on the first getApi() and dropped by clear() (after a
 * login or logout). T is the Retrofit interface named as the subclass's type argument.
 */
public abstract class BaseNet<T> {

    /**
     * System property that moves every client to another server, e.g. "http://127.0.0.1:43210":
     * its scheme, host and port replace those of getDefaultBaseUrl(), the path is kept. It is read
     * when the client is built, so set it before the first call or clear() afterwards.
     */
    public static final String SERVER_PROPERTY = "wanneng.server";

    /**
     * Null until the first getApi call and again after clear.
     */
    private T api;

    public abstract String getDefaultBaseUrl();

    /**
     * Sends the stored login token as the "Authorization" header of every request.
     */
    public void addHttpConfig(OkHttpClient.Builder builder) {
        // The token is read on every request, so a new login takes effect without rebuilding the
        // client. header replaces any Authorization the request already had, and an empty or null
        // token sends none. Overrides must call super to keep the header.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String token = AppPrefs.getToken(MyApplication.getInstance());
                if (token != null && !token.isEmpty()) {
                    request = request.newBuilder().header("Authorization", token).build();
                }
                return chain.proceed(request);
            }
        });
    }

    public String getBaseUrl() {
        String baseUrl = getDefaultBaseUrl();
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return baseUrl;
        }
        // HttpUrl.get throws IllegalArgumentException for an unparsable property. port() gives the
        // scheme's default when none is written, so an http value without a port lands on 80.
        HttpUrl serverUrl = HttpUrl.get(server);
        return HttpUrl.get(baseUrl).newBuilder()
                .scheme(serverUrl.scheme())
                .host(serverUrl.host())
                .port(serverUrl.port())
                .build()
                .toString();
    }

    public T getApi() {
        if (api == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            addHttpConfig(builder);
            // Converter factories are asked in the order they were added, so ResponseUnwrapFactory
            // gets the first chance at every body type and Gson handles what it declines.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(builder.build())
                    // answers on the main thread, as Retrofit does on Android
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(new ResponseUnwrapFactory())
                    .addConverterFactory(GsonConverterFactory.create(GsonHolder.getInstance().getGson()))
                    .build();
            api = retrofit.create(getApiClass());
        }
        return api;
    }

    public void clear() {
        // The next getApi builds a new client and reads the server property and base URL again.
        api = null;
    }

    @SuppressWarnings("unchecked")
    private Class<T> getApiClass() {
        // Reads the type argument of the direct superclass, so a subclass must extend BaseNet with
        // a concrete interface type. A deeper subclass or a raw BaseNet makes this cast fail.
        return (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
