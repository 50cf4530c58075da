/*
 * Builds the app's single Retrofit instance lazily and shares it through getInstance. The OkHttp
 * client and Retrofit settings are fixed at creation, so every service made from this instance
 * uses the same base URL, timeouts, Gson conversion and RxJava3 call adapter.
 */
package com.jalrifen.jcroom.http;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient {


    /**
     * okhttp对象
     */
    private static OkHttpClient getOKClient() {
        okhttp3.OkHttpClient.Builder okBuilder = new okhttp3.OkHttpClient.Builder();
        okBuilder.connectTimeout(15, TimeUnit.SECONDS);
        okBuilder.readTimeout(20, TimeUnit.SECONDS);
        okBuilder.writeTimeout(20, TimeUnit.SECONDS);
        // Keeps at most 5 idle connections, and each is closed after 1 second idle, so requests
        // spaced further apart open new connections.
        okBuilder.connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS));
        okBuilder.retryOnConnectionFailure(true);
        return okBuilder.build();
    }

    /**
     * 创建Retrofit对象
     */
    private static Retrofit createdRetrofit() {
        return new Retrofit.Builder()
                        .baseUrl(io.dcloud.H514D19D6.utils.Constants.HTTP_URLs1)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .client(getOKClient())
                        .build();
    }

    /**
     * 内部类单例模式
     */
    private static class RetrofitHolder {
        /**
         * Created when RetrofitHolder is first used, which happens in getInstance; JVM class
         * initialisation runs this only once, even with concurrent callers.
         */
        private static Retrofit holder = createdRetrofit();
    }

    public static Retrofit getInstance() {
        return RetrofitHolder.holder;
    }

}
