/*
 * Builds a Retrofit client for the server's wsengine/ path, with 90-second connect, read and write
 * timeouts, JSON Content-Type and Accept headers on every request, Gson conversion, and callbacks
 * posted to the main looper. Each call to getClient builds a new OkHttpClient and Retrofit and
 * stores the latest one in the static field.
 */
package com.quanorix.util.api;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.quanorix.util.BaseContext;

public class ApiClient2 {

    private static Retrofit client;
    public static Retrofit getClient() {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(90, TimeUnit.SECONDS);
        httpClient.readTimeout(90, TimeUnit.SECONDS);
        httpClient.writeTimeout(90, TimeUnit.SECONDS);

        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request original = chain.request();

                // Request customization: add request headers
                Request.Builder requestBuilder = original.newBuilder();
                // header() replaces any value of the same name already on the request, unlike
                // addHeader.
                requestBuilder.header("Content-Type", "application/json");
                requestBuilder.header("Accept", "application/json");

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        Retrofit.Builder builder = new Retrofit.Builder();
        // The trailing slash matters because Retrofit rejects a base URL whose path does not end
        // in /, and relative endpoint paths resolve beneath it.
        builder.baseUrl(BaseContext.serverUrl() + "wsengine/");
        builder.client(httpClient.build());
        builder.addConverterFactory(GsonConverterFactory.create());
        // answers are handled on the main thread, as Retrofit does on a device
        builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        client= builder.build();
        return client;
    }
}
