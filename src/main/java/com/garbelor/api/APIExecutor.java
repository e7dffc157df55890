package com.garbelor.api;

import com.garbelor.utils.AppConstant;

import java.util.concurrent.TimeUnit;

import oe.u_2;

import xd.b0_2;
import xd.x_2;

/**
 * Static factories only. Each call builds a new client and a new ApiService, and nothing is cached
 * between calls.
 */
public class APIExecutor {

    /**
     * Base for getApiService, getApiServiceWithHeader and retrofit. Only getNotificationApiService
     * uses BASE_NOTIFICATION_URL.
     */
    private static final String BASE_URL = "https://inverter-api.example/sofar/";

    private static final String BASE_NOTIFICATION_URL = "https://push-service.example/";



    private ApiService apiService;

    public static ApiService getApiService() {


        je.a_2 loggingInterceptor = new je.a_2();
        loggingInterceptor.c(je.a_2.a_3.BASIC);
        // Each of the three timeouts is 120000 in TimeUnit.SECONDS, which is 120000 s or about 33
        // hours.
        x_2 client = new x_2.a_2()
                .a(loggingInterceptor)
                .H(120000, TimeUnit.SECONDS)
                .c(120000, TimeUnit.SECONDS)
                .I(120000, TimeUnit.SECONDS)
                .b();

        u_2 retrofit = new u_2.b_2()
                .b(BASE_URL)
                .f(client)
                .a(pe.a_2.f())
                .d();


        ApiService API =
                retrofit.b(ApiService.class);
        return API;
    }


    /**
     * Sends the token under both "Access_token" and "access_token". AppConstant.ACCESS_TOKEN is
     * read inside intercept, so each request carries its value at send time. Unlike the other
     * factories, no je.a_2 is added.
     */
    public static ApiService getApiServiceWithHeader() {

        x_2.a_2 httpClient = new x_2.a_2();
        httpClient.a(new xd.u_2() {
                         @Override
                         public b0_2 intercept(xd.u_2.a_2 chain) {
                             // Request customization: add request headers
                             return chain.a(chain.j().h()
                                     .b("Access_token", AppConstant.ACCESS_TOKEN)

                                     .b("access_token", AppConstant.ACCESS_TOKEN)
                                     .a());

                         }
                     }

        );
        x_2 client = httpClient.b();

        u_2 retrofit = new u_2.b_2()
                .b(BASE_URL)
                .a(pe.a_2.f())
                .f(client.I()
                        .c(120000, TimeUnit.SECONDS)
                .H(120000, TimeUnit.SECONDS).I(120000, TimeUnit.SECONDS).b())
                .d();


        ApiService API =
                retrofit.b(ApiService.class);
        return API;
    }



    /**
     * Same setup as getApiService except the base, and it returns the same ApiService interface.
     */
    public static ApiService getNotificationApiService() {


        je.a_2 loggingInterceptor = new je.a_2();
        loggingInterceptor.c(je.a_2.a_3.BASIC);
        x_2 client = new x_2.a_2()
                .a(loggingInterceptor)
                .H(120000, TimeUnit.SECONDS)
                .c(120000, TimeUnit.SECONDS)
                .I(120000, TimeUnit.SECONDS)
                .b();

        u_2 retrofit = new u_2.b_2()
                .b(BASE_NOTIFICATION_URL)
                .f(client)
                .a(pe.a_2.f())
                .d();


        ApiService API =
                retrofit.b(ApiService.class);
        return API;
    }


    /**
     * Builds the same configuration as getApiService.
     */
    public static ApiService retrofit() {


        je.a_2 loggingInterceptor = new je.a_2();
        loggingInterceptor.c(je.a_2.a_3.BASIC);
        x_2 client = new x_2.a_2()
                .a(loggingInterceptor)
                .H(120000, TimeUnit.SECONDS)
                .c(120000, TimeUnit.SECONDS)
                .I(120000, TimeUnit.SECONDS)
                .b();
        u_2 retrofit = new u_2.b_2()
                .b(BASE_URL)
                .f(client)
                .a(pe.a_2.f())
                .d();

        ApiService API =
                retrofit.b(ApiService.class);
        return API;
    }




}
