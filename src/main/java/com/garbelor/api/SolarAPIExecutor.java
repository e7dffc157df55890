package com.garbelor.api;

import android.util.Log;

import com.garbelor.utils.AppConstant;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import oe.u_2;

import xd.b0_2;
import xd.x_2;
import xd.z_2;

public class SolarAPIExecutor {
    /**
     * Both URLs end in "/", so a relative path such as "alerts" resolves to .../solar/alerts
     * instead of replacing the last path segment.
     */
    private final static String BASE_URL = "https://solar-api.example/solar/";
    private final static String BASE_NOTIFICATION_URL = "https://solar-api.example/solar/";

    /**
     * Every call builds a new client and service and nothing is cached, so callers that want reuse
     * must keep the result.
     */
    public static ApiService retrofit() {
        // BODY-level logging applies to every request and response this client sends.
        je.a_2 logging = new je.a_2();
        logging.c(je.a_2.a_3.BODY);
        // These are the same 30, 20 and 30 second values as in getApiService; keep the two in step
        // if one changes.
        x_2 defaultHttpClient = new x_2.a_2()
                .a(logging)
                .H(30, TimeUnit.SECONDS)
                .c(20, TimeUnit.SECONDS)
                .I(30, TimeUnit.SECONDS)
                .b();
        u_2 retrofit = new u_2.b_2()
                .b(BASE_URL)
                .f(defaultHttpClient)
                .a(pe.a_2.f())
                .d();
        return retrofit.b(ApiService.class);
    }

    private ApiService apiService;

    public static ApiService getApiService() {
        je.a_2 logging = new je.a_2();
        logging.c(je.a_2.a_3.BODY);
        x_2 defaultHttpClient = new x_2.a_2()
                .a(logging)
                .H(30, TimeUnit.SECONDS)
                .c(20, TimeUnit.SECONDS)
                .I(30, TimeUnit.SECONDS)
                .b();
        new x_2();
        u_2.b_2 microronVPS = new u_2.b_2()
                .b(BASE_URL)
                .a(pe.a_2.f())
                .f(defaultHttpClient);
        u_2 retrofit = microronVPS.d();
        return retrofit.b(ApiService.class);
    }

    public static ApiService getNotificationApiService() {
        // No logging is added to this client, unlike the two builders above.
        x_2 client = new x_2();
        u_2.b_2 microronVPS = new u_2.b_2()
                .b(BASE_URL)
                .a(pe.a_2.f())
                .f(client.I()
                        .c(120000, TimeUnit.SECONDS)
                        .H(120000, TimeUnit.SECONDS)
                        .I(120000, TimeUnit.SECONDS)
                        .b());
        u_2 retrofit = microronVPS.d();
        return retrofit.b(ApiService.class);
    }

    public static ApiService getApiServiceWithHeader() {
        x_2.a_2 client = new x_2.a_2();
        // Adds the access token header to every request
        client.a(new xd.u_2() {
            @Override
            public b0_2 intercept(xd.u_2.a_2 chain) throws IOException {
                z_2 request = chain.j();
                z_2.a_2 requestBuilder = request.h().b("access_token", AppConstant.ACCESS_TOKEN);
                z_2 mRequest = requestBuilder.a();
                b0_2 response = chain.a(mRequest);
                // Every response is logged at error level, successful ones included.
                Log.e("Rewsponse : ", response.toString());
                return response;
            }
        });

        x_2 httpClient = client.b();

        // These are the same 120000-second values as in getNotificationApiService, but applied to
        // the client that carries the header interceptor.
        u_2.b_2 microronVPS = new u_2.b_2()
                .b(BASE_URL)
                .a(pe.a_2.f())
                .f(httpClient.I()
                        .c(120000, TimeUnit.SECONDS)
                        .H(120000, TimeUnit.SECONDS)
                        .I(120000, TimeUnit.SECONDS)
                        .b());
        u_2 retrofit = microronVPS.d();
        return retrofit.b(ApiService.class);

    }
}
