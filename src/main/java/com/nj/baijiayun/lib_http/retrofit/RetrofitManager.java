package com.nj.baijiayun.lib_http.retrofit;

import com.nj.baijiayun.lib_http.manager.HttpManager;

import retrofit2.Retrofit;

/**
 * Another name for the app's one Retrofit client, {@link HttpManager}.
 */
public class RetrofitManager {

    private static final RetrofitManager INSTANCE = new RetrofitManager();

    public static RetrofitManager getInstance() {
        return INSTANCE;
    }

    public Retrofit getClient() {
        return HttpManager.getInstance().getRetrofit();
    }
}
