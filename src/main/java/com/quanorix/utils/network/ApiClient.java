package com.quanorix.utils.network;

import android.os.Handler;
import android.os.Looper;

import com.quanorix.util.BaseContext;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the sign-in (IdP) service. Its base is the server address setting
 * (BaseContext.serverUrl()); the IdP paths in APIInterface carry the "idp/" part. Each caller sends
 * its own Content-Type (form or JSON), so none is forced here.
 */
public class ApiClient {

    private static Retrofit client;

    public static Retrofit getClient() {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(90, TimeUnit.SECONDS);
        httpClient.readTimeout(90, TimeUnit.SECONDS);
        httpClient.writeTimeout(90, TimeUnit.SECONDS);

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(BaseContext.serverUrl());
        builder.client(httpClient.build());
        builder.addConverterFactory(GsonConverterFactory.create());
        // answers are handled on the main thread, as Retrofit does on a device; the callers set
        // LiveData values from them
        builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        client = builder.build();
        return client;
    }
}
