package com.garbelor.api;

import java.util.concurrent.TimeUnit;

import je.a_2;

import oe.u_2;

import xd.x_2;

public class CRMAPIExecutor {

    private static final String BASE_URL = "https://crmstage.vendor.example/";
    private static final String BASE_URL_HISTORY = "https://crm.vendor.example/crm/";
    private ApiService apiService;

    /**
     * Builds a new client and a new service on every call; nothing is cached between calls. It
     * differs from retrofit() only in using BASE_URL_HISTORY.
     */
    public static ApiService crmHistory() {

        a_2 logging = new a_2();
        logging.c(a_2.a_3.BODY);
        x_2 client = new x_2.a_2()
                .a(logging)
                .H(30, TimeUnit.SECONDS)
                .c(20, TimeUnit.SECONDS)
                .I(30, TimeUnit.SECONDS)
                .b();

        return new u_2.b_2()
                .b(BASE_URL_HISTORY)
                .f(client)
                .a(pe.a_2.f())
                .d()
                .b(ApiService.class);
    }

    /**
     * Built the same way as crmHistory() but against BASE_URL. When changing the client settings
     * in either method, change both so they stay alike.
     */
    public static ApiService retrofit() {

        a_2 logging = new a_2();
        logging.c(a_2.a_3.BODY);
        x_2 client = new x_2.a_2()
                .a(logging)
                .H(30, TimeUnit.SECONDS)
                .c(20, TimeUnit.SECONDS)
                .I(30, TimeUnit.SECONDS)
                .b();

        return new u_2.b_2()
                .b(BASE_URL)
                .f(client)
                .a(pe.a_2.f())
                .d()
                .b(ApiService.class);
    }

}
