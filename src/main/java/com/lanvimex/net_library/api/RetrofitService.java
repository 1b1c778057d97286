/*
 * Holds one Retrofit for the whole process, built on the first getInstance call; all its services
 * share one OkHttp client with cookie storage and headers.
 */
package com.lanvimex.net_library.api;

import com.lanvimex.net_library.XBaseRetrofitConfig;
import com.lanvimex.net_library.api.cookie.PersistentCookieJar;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Process-wide Retrofit. Built on the first getInstance, so XBaseRetrofitConfig must be set
 * before (MyApp.onCreate).
 */
public class RetrofitService {

    private static RetrofitService instance;

    private final Retrofit retrofit;

    private RetrofitService() {
        // Every request passes through the persistent cookie jar and the header interceptor, with
        // 30 second connect, read and write limits.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .cookieJar(new PersistentCookieJar())
                .addInterceptor(new HeaderInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(XBaseRetrofitConfig.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that threads calling first at the same time still build only one instance.
     */
    public static synchronized RetrofitService getInstance() {
        if (instance == null) {
            instance = new RetrofitService();
        }
        return instance;
    }

    /**
     * Each call makes a new service proxy from the shared Retrofit.
     */
    public <T> T createRs(Class<T> service) {
        return retrofit.create(service);
    }
}
