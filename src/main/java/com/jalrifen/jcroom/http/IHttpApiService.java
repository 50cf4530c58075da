/*
 * Declares the Retrofit endpoints, each taking its URL per call through @Url, which Retrofit
 * resolves against the base URL when relative. The methods pair with HttpRequstUtils: signed URLs
 * for GET, signed maps for form POST, and part maps for uploads.
 */
package com.jalrifen.jcroom.http;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 接口统一配置
 *
 */
public interface IHttpApiService {

    /**
     * Map entries are added as query parameters after any query already in the URL.
     */
    @GET
    Observable<ResponseBody> getDate(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ResponseBody> getDate(@Url String url);

    @Headers({"Content-Type: application/json;charset=UTF-8", "User-Agent: Retrofit-your-App"})
    @POST()
    Observable<ResponseBody> postdata(@Url String url, @Body Map<String, Object> body);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postdata2(@Url String url, @FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postStrdata(@Url String url, @FieldMap Map<String, String> body);

    @POST
    Observable<ResponseBody> postFalseData(@Url String url);

    @Multipart
    @POST
    Observable<ResponseBody> uploadMultiImgs(@Url String url, @PartMap Map<String, RequestBody> images);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

    @Streaming
    @GET
    ResponseBody download2(@Url String url);


}
