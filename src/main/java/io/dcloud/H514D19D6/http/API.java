package io.dcloud.H514D19D6.http;

/**
 * The Retrofit service interface of RetrofitUtil. RetrofitUtil's interceptors pick the base
 * address by the "url_name" header and sign every request; the screens make their requests
 * through Http/Observable/NewObservable, so no endpoint is declared here.
 */
public interface API {
}
