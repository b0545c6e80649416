package com.quanorix.util.api;

import h.a0;
import h.d0;
import h.f0;
import h.x;

import j.s;

import java.util.concurrent.TimeUnit;

public class ApiClient2 {

    private static s client;
    /**
     * Each call builds a new client and overwrites the static field, so callers never share an
     * instance; the field is only written and returned here, never read.
     */
    public static s getClient() {

        a0.a httpClient = new a0.a();
        httpClient.a(90, TimeUnit.SECONDS);
        httpClient.b(90, TimeUnit.SECONDS);
        httpClient.c(90, TimeUnit.SECONDS);

        httpClient.a(new x() {
            @Override
            public f0 a(x.a chain) {
                d0 original = chain.k();

                // Request customization: add request headers
                d0.a requestBuilder = original.g();
                requestBuilder.a("Content-Type", "application/json");
                requestBuilder.a("Accept", "application/json");

                d0 request = requestBuilder.a();
                return chain.a(request);
            }
        });

        s.b builder = new s.b();
        builder.a("https://trading.example/wsengine/");
        builder.a(new a0(httpClient));
        builder.a(j.x.a.a.create());
        client= builder.a();
        return client;
    }
}
