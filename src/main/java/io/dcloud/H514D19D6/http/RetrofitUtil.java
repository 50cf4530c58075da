/*
 * Builds one shared Retrofit instance whose OkHttp client runs three application interceptors in
 * the order they are added. The first serves cached responses while offline, the second sends a
 * request to one of two base hosts chosen by its "url_name" header and adds common query
 * parameters, and the last adds an MD5 "Sign" over all query values. Because signing runs after
 * the URL rewrite, the added UserID, TimeStamp and other parameters are part of the signed string.
 * Construction needs MyApplication's context to be available, since the cache directory and the
 * network checks read it.
 */
package io.dcloud.H514D19D6.http;

import android.text.TextUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.Md5EncryptionHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Describe:封装Retrofit
 */
public class RetrofitUtil {
    /**
     * Connect, read and write timeouts, all in seconds.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 10;
    private static final int DEFAULT_READ_TIMEOUT = 10;
    private static final int DEFAULT_WRITE_TIMEOUT = 10;
    public String TAG = "RetrofitUtil";
    private Retrofit retrofit;
    private API httpService;
    private OkHttpClient.Builder okHttpBuilder;
    public static String BASE_URL1 = Constants.HTTP_URL;
    public static String BASE_URL2 = Constants.HTTP_URLs;

    public static final int BASE_TYPE_URL1 = 1;
    public static final int BASE_TYPE_URL2 = 2;
    public static final int TYPE_COUNT = 2;

    private int RETRY_COUNT = 0;
    public static final String CACHE_NAME = "net_cache";


    /**
     * 获取单例
     */
    public static RetrofitUtil getInstance() {
        return RetrofitHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialization makes that creation happen once, even across threads.
     */
    private static class RetrofitHolder {
        private static final RetrofitUtil INSTANCE = new RetrofitUtil();
    }

    private RetrofitUtil() {
        init();
    }

    private void init() {
        okHttpBuilder = new OkHttpClient.Builder();

        File cacheFile = new File(MyApplication.getContext().getExternalCacheDir(), CACHE_NAME);
        // The disk cache under the external cache directory is capped at 1024 * 1024 * 50 =
        // 52,428,800 bytes (50 MiB).
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);
        Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Offline, the request is marked FORCE_CACHE so OkHttp answers only from the disk
                // cache, and it gives a 504 response when nothing is stored.
                if (!Util.isNetworkAvalible(MyApplication.getContext())) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }
                Response response = chain.proceed(request);
                // Connectivity is checked again after the call, so the Cache-Control header
                // written on the response follows the network state at that moment, not the state
                // before the request.
                if (!Util.isNetworkAvalible(MyApplication.getContext())) {
                    int maxAge = 0;
                    response = response.newBuilder()
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .removeHeader("net_cache")
                            .build();
                } else {
                    // 4周
                    int maxStale = 60 * 60 * 24 * 28;
                    response = response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .removeHeader("net_cache")
                            .build();
                }
                return response;
            }
        };
        okHttpBuilder.cache(cache).addInterceptor(cacheInterceptor);

        Interceptor urlInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request oldRequest = chain.request();
                HttpUrl oldHttpUrl = oldRequest.url();
                Request.Builder newRequestBuilder = oldRequest.newBuilder();
                // Only the first "url_name" value is read, and the header is removed so the marker
                // is not sent to the server. A request without it passes through unchanged and
                // goes to BASE_URL2, the Retrofit base URL.
                List<String> headerValues = oldRequest.headers("url_name");
                if (headerValues != null && headerValues.size() > 0) {//有这条信息
                    newRequestBuilder.removeHeader("url_name");//去除Header
                    HttpUrl baseURL;
                    // Exactly "base_url1" selects BASE_URL1 and adds UserID, TimeStamp, Ver, AppOS
                    // and AppID; any other value selects BASE_URL2 and adds only TimeStamp. The
                    // path and existing query parameters are kept, and only the scheme, host and
                    // port are swapped.
                    if ("base_url1".equals(headerValues.get(0))) {
                        baseURL = HttpUrl.parse(BASE_URL1);
                        HttpUrl newHttpUrl = oldHttpUrl.newBuilder()
                                .scheme(baseURL.scheme())
                                .host(baseURL.host())//如果端口一样也可以不设置
                                .port(baseURL.port())
                                .addQueryParameter("UserID", Util.getUserId() + "")
                                .addQueryParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "")
                                .addQueryParameter("Ver", "1.0")
                                .addQueryParameter("AppOS", Constants.OS)
                                .addQueryParameter("AppID", Constants.AppID)
                                .build();

                        return chain.proceed(newRequestBuilder.url(newHttpUrl).build());
                    } else {
                        baseURL = HttpUrl.parse(BASE_URL2);
                        HttpUrl newHttpUrl = oldHttpUrl.newBuilder()
                                .scheme(baseURL.scheme())
                                .host(baseURL.host())//如果端口一样也可以不设置
                                .port(baseURL.port())
                                .addQueryParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "")
                                .build();

                        return chain.proceed(newRequestBuilder.url(newHttpUrl).build());
                    }

                }
                return chain.proceed(oldRequest);
            }
        };
        okHttpBuilder.addInterceptor(urlInterceptor);

        Interceptor getSignInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request oldRequest = chain.request();
                // Values are joined in the order the parameter-name set yields them, with no names
                // or separators. For a repeated name only its first value counts, empty values add
                // nothing and other values are trimmed. For example, a=1, b= and c= x gives "1x",
                // then SignKey is appended before hashing.
                Set<String> set = oldRequest.url().queryParameterNames();
                StringBuilder prams = new StringBuilder();
                for (String item : set) {
                    prams.append(TextUtils.isEmpty(oldRequest.url().queryParameter(item)) ? "" : oldRequest.url().queryParameter(item).trim());
                }

                prams.append(Constants.SignKey);

                String sign = Md5EncryptionHelper.getMD5(prams.toString());
                // Sign is appended after hashing, so it is not part of its own input.
                HttpUrl newBaseUrl = oldRequest.url().newBuilder().addQueryParameter("Sign", sign).build();
                Request.Builder builder = oldRequest.newBuilder();
                return chain.proceed(builder.url(newBaseUrl).build());
            }
        };
        okHttpBuilder.addInterceptor(getSignInterceptor);
        //设置超时
        okHttpBuilder.connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS);
        //错误重连
        okHttpBuilder.retryOnConnectionFailure(true);
        // Requests with no url_name header go to BASE_URL2; responses are parsed with Gson, and
        // calls can be returned as RxJava observables.
        retrofit = new Retrofit.Builder()
                .client(okHttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL2)
                .build();
        // The API service proxy is built once here and held by the singleton.
        httpService = retrofit.create(API.class);

    }

}
