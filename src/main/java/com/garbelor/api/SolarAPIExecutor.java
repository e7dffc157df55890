/*
 * Builds Retrofit proxies of ApiService that exchange JSON through Gson with BASE_URL, one static
 * factory per client setup. retrofit() and getApiService() both log full bodies and use a 20 s
 * connect timeout and 30 s read and write timeouts. getNotificationApiService drops logging and
 * allows 120 s for each timeout. getApiServiceWithHeader keeps the 120 s limits and stamps an
 * access_token header on every request. Each call builds a new OkHttpClient and Retrofit, so the
 * returned services share no client state.
 */
package com.garbelor.api;

import android.util.Log;

import com.garbelor.utils.AppConstant;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Request;

public class SolarAPIExecutor {
    /**
     * Read once, when the class loads, from the garbelor.solar.url system property, so setting the
     * property later has no effect. Retrofit's baseUrl throws IllegalArgumentException unless the
     * URL ends with a slash, as the default does.
     */
    private final static String BASE_URL = System.getProperty("garbelor.solar.url", "https://solar-api.example/solar/");
    private final static String BASE_NOTIFICATION_URL = "https://solar-api.example/solar/";

    public static ApiService retrofit() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of every request and response sent through
        // this client.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient defaultHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(defaultHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // create returns a proxy that turns each ApiService method into an HTTP call on this
        // client.
        return retrofit.create(ApiService.class);
    }

    private ApiService apiService;

    public static ApiService getApiService() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient defaultHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        new OkHttpClient();
        Retrofit.Builder microronVPS = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(defaultHttpClient);
        Retrofit retrofit = microronVPS.build();
        return retrofit.create(ApiService.class);
    }

    public static ApiService getNotificationApiService() {
        // This client serves only as a starting point: newBuilder below copies its settings and
        // overrides all three timeouts to 120000 ms, which is two minutes.
        OkHttpClient client = new OkHttpClient();
        Retrofit.Builder microronVPS = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.newBuilder()
                        .connectTimeout(120000, TimeUnit.MILLISECONDS)
                        .readTimeout(120000, TimeUnit.MILLISECONDS)
                        .writeTimeout(120000, TimeUnit.MILLISECONDS)
                        .build());
        Retrofit retrofit = microronVPS.build();
        return retrofit.create(ApiService.class);
    }

    public static ApiService getApiServiceWithHeader() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Adds the access token header to every request
        client.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // header replaces any existing access_token value rather than adding a second one.
                // The token is read on each request, not when the client is built.
                Request.Builder requestBuilder = request.newBuilder().header("access_token", AppConstant.ACCESS_TOKEN);
                Request mRequest = requestBuilder.build();
                Response response = chain.proceed(mRequest);
                // Logs each response's summary at error level under the shown tag.
                Log.e("Rewsponse : ", response.toString());
                return response;
            }
        });

        OkHttpClient httpClient = client.build();

        // These are the same 120000 ms (two-minute) values as in getNotificationApiService, but
        // applied to the client that carries the header interceptor.
        Retrofit.Builder microronVPS = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.newBuilder()
                        .connectTimeout(120000, TimeUnit.MILLISECONDS)
                        .readTimeout(120000, TimeUnit.MILLISECONDS)
                        .writeTimeout(120000, TimeUnit.MILLISECONDS)
                        .build());
        Retrofit retrofit = microronVPS.build();
        return retrofit.create(ApiService.class);

    }
}
