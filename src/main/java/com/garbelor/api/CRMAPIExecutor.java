/*
 * Builds Retrofit clients for the ApiService interface against one of two base URLs. Each URL is
 * read once from a system property, with a built-in default, when the class loads. Both static
 * factory methods are identical apart from the base URL. Each call creates a new OkHttp client,
 * with body-level logging and fixed timeouts, and a new Retrofit instance. A caller that keeps the
 * returned service reuses its connections, but services from separate calls share nothing.
 */
package com.garbelor.api;

import java.util.concurrent.TimeUnit;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class CRMAPIExecutor {

    /**
     * Read once at class initialisation, so changing the property later has no effect. Retrofit
     * rejects a base URL that does not end in "/", so any override must keep the trailing slash.
     */
    private static final String BASE_URL = System.getProperty("garbelor.crm.url", "https://crmstage.vendor.example/");
    private static final String BASE_URL_HISTORY = System.getProperty("garbelor.crm.history.url", "https://crm.vendor.example/crm/");
    private ApiService apiService;

    /**
     * Returns a service whose relative paths resolve against BASE_URL_HISTORY rather than
     * BASE_URL.
     */
    public static ApiService crmHistory() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of every request and response sent through
        // this client.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        // GsonConverterFactory.create() uses a default Gson, which maps fields by @SerializedName
        // and does not filter them by @Expose.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL_HISTORY)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static ApiService retrofit() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

}
