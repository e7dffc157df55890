/*
 * Builds Retrofit implementations of ApiService over OkHttp, each with a Gson converter and the
 * same connect, read and write timeouts. Three factories bind the interface to the main base URL
 * and one binds it to the notification base URL, so the same relative paths resolve against
 * whichever base the caller chose. getApiServiceWithHeader replaces the logging interceptor with
 * one that adds the current access token to every request. Nothing is cached: each call builds a
 * fresh client and Retrofit, so a caller that wants one connection pool must keep the returned
 * service.
 */
package com.garbelor.api;

import com.garbelor.utils.AppConstant;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class APIExecutor {

    /**
     * Read once, when the class is first loaded, so setting the system property later has no
     * effect. Retrofit's baseUrl throws IllegalArgumentException unless the value ends in "/", and
     * each ApiService path is resolved relative to it, so "login" becomes the base followed by
     * "login".
     */
    private static final String BASE_URL = System.getProperty("garbelor.api.url", "https://inverter-api.example/sofar/");

    /**
     * Follows the same rules as BASE_URL, but only getNotificationApiService uses it.
     */
    private static final String BASE_NOTIFICATION_URL = System.getProperty("garbelor.push.url", "https://push-service.example/");



    private ApiService apiService;

    /**
     * Returns a service that logs requests and adds no token header; methods that need a token
     * take it as a parameter, either as a form field or as a header.
     */
    public static ApiService getApiService() {


        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs each request line and each response's status, duration and body size, but not
        // headers or bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Each of the three timeouts is 120000 in TimeUnit.MILLISECONDS, which is two minutes.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .readTimeout(120000, TimeUnit.MILLISECONDS)
                .connectTimeout(120000, TimeUnit.MILLISECONDS)
                .writeTimeout(120000, TimeUnit.MILLISECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        // create returns a proxy that parses each method's annotations on first use, so a bad
        // declaration in ApiService fails at that call rather than here.
        return retrofit.create(ApiService.class);
    }


    /**
     * Sends the token under both "Access_token" and "access_token". AppConstant.ACCESS_TOKEN is
     * read inside intercept, so each request carries its value at send time. Unlike the other
     * factories, no HttpLoggingInterceptor is added.
     */
    public static ApiService getApiServiceWithHeader() {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Runs for every call made through this client, before the request reaches the network;
        // OkHttp rejects a null header value, so a null AppConstant.ACCESS_TOKEN makes the call
        // fail.
        httpClient.addInterceptor(new Interceptor() {
                         @Override
                         public Response intercept(Interceptor.Chain chain) throws IOException {
                             // Request customization: add request headers
                             return chain.proceed(chain.request().newBuilder()
                                     .header("Access_token", AppConstant.ACCESS_TOKEN)

                                     .header("access_token", AppConstant.ACCESS_TOKEN)
                                     .build());

                         }
                     }

        );
        OkHttpClient client = httpClient.build();

        // client.newBuilder() keeps the token interceptor and adds the same timeouts as the other
        // factories; the client built on the line above serves only as that template.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.newBuilder()
                        .connectTimeout(120000, TimeUnit.MILLISECONDS)
                .readTimeout(120000, TimeUnit.MILLISECONDS).writeTimeout(120000, TimeUnit.MILLISECONDS).build())
                .build();


        return retrofit.create(ApiService.class);
    }



    /**
     * Same client setup as getApiService, but paths resolve against BASE_NOTIFICATION_URL; every
     * ApiService method can be called through it, so the caller must pick one whose path that
     * service serves.
     */
    public static ApiService getNotificationApiService() {


        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .readTimeout(120000, TimeUnit.MILLISECONDS)
                .connectTimeout(120000, TimeUnit.MILLISECONDS)
                .writeTimeout(120000, TimeUnit.MILLISECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_NOTIFICATION_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        return retrofit.create(ApiService.class);
    }


    /**
     * Builds the same configuration as getApiService: same base URL, logging level, timeouts and
     * converter.
     */
    public static ApiService retrofit() {


        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .readTimeout(120000, TimeUnit.MILLISECONDS)
                .connectTimeout(120000, TimeUnit.MILLISECONDS)
                .writeTimeout(120000, TimeUnit.MILLISECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(ApiService.class);
    }




}
