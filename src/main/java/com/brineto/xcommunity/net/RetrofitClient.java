/*
 * Builds one Retrofit per base url, caches it, and creates service proxies from it. The url comes
 * from a system property with a local default. A property changed at runtime affects only services
 * created afterwards.
 */
package com.brineto.xcommunity.net;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The server address is the system property "xcommunity.server", read on every call.
 */
public class RetrofitClient {

    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    /**
     * synchronized stops two callers from building two Retrofits for the same url.
     */
    public static synchronized <T> T createService(Class<T> service) {
        String baseUrl = System.getProperty("xcommunity.server", "http://127.0.0.1:8080/");
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(service);
    }
}
