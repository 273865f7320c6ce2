/*
 * Hands out one shared ApiService and rebuilds it whenever the base URL setting differs from the
 * one it was built with.
 */
package com.dordevan.daquan.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit client of the config server. Its address is a setting: the system property
 * daquan.apiBase, by default the config server on this machine.
 */
public class ApiClient {
    public static final String BASE_URL_PROPERTY = "daquan.apiBase";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8090/";
    public static ApiService api;
    public static String apiBaseUrl;

    public static synchronized ApiService getApi() {
        // The property is read on every call, so a changed value takes effect at the next getApi.
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        // synchronized keeps two threads from building at once. For example, if the property is
        // set to a new address, the strings differ, so a new client is built and its URL
        // remembered. Retrofit's baseUrl throws for a URL without a trailing slash.
        if (api == null || !baseUrl.equals(apiBaseUrl)) {
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            apiBaseUrl = baseUrl;
        }
        return api;
    }
}
