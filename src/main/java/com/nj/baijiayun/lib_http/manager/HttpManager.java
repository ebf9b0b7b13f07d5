package com.nj.baijiayun.lib_http.manager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one HTTP client: OkHttp under Retrofit with Gson and RxJava 2. The API base URL is
 * the setting {@link #BASE_URL_KEY} (a system property); the client is rebuilt when it changes.
 */
public class HttpManager {

    public static final String BASE_URL_KEY = "api.base.url";
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";
    private static final HttpManager INSTANCE = new HttpManager();

    private final OkHttpClient okHttpClient = new OkHttpClient();
    private Retrofit retrofit;

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public synchronized Retrofit getRetrofit() {
        String baseUrl = System.getProperty(BASE_URL_KEY, DEFAULT_BASE_URL);
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
