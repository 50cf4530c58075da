/*
 * Retrofit endpoints that return the raw ResponseBody inside an RxJava Observable, so callers
 * parse the body themselves; the @Url overloads take the whole address from the caller, and the
 * second also appends an itemid query.
 */
package io.dcloud.H514D19D6.cover.server;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface HttpClientService {

    @GET("/hero/{heroid}/")
    Observable<ResponseBody> getHero(@Path("heroid") String heroid);

    @GET("/hero/")
    Observable<ResponseBody> getHeros();

    @GET()
    Observable<ResponseBody> getItem(@Url String url);

    @GET()
    Observable<ResponseBody> getItem(@Url String url, @Query("itemid")String itemid);
}
