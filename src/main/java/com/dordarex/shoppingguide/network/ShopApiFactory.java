/*
 * Builds one Retrofit ShopApi for each effective base URL and caches it, using Gson for bodies and
 * RxJava 2 call adapters; calls with the same URL get the same instance.
 */
package com.dordarex.shoppingguide.network;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit service of the server. The system property shop.api.url, when set, takes the
 * place of the given host.
 */
public class ShopApiFactory {

    public static final String API_URL_PROPERTY = "shop.api.url";

    private static final Map<String, ShopApi> SERVICES = new HashMap<>();

    /**
     * Synchronized because the HashMap cache is shared; without it, two threads could each build
     * and store a service for one URL.
     */
    public static synchronized ShopApi create(String baseUrl) {
        // The property is read on every call. When set, it replaces the caller's host for all
        // callers, and the cache is keyed by the URL that wins.
        String url = System.getProperty(API_URL_PROPERTY, baseUrl);
        ShopApi api = SERVICES.get(url);
        if (api == null) {
            // Retrofit's baseUrl throws for a URL that does not end in "/", and then nothing is
            // cached.
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ShopApi.class);
            SERVICES.put(url, api);
        }
        return api;
    }
}
