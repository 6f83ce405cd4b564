package com.evvilio.liaomei_x.util;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {

    // The base URL is a setting: system property liaomei.api.url, read on each call. The default
    // points at the local stand-in host served from stubs/server.
    public static Retrofit getRetorfit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("liaomei.api.url", "http://127.0.0.1:8089/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
