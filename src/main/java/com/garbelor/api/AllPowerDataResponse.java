package com.garbelor.api;

import m8.a_2;
import m8.c_2;

public class AllPowerDataResponse {

    @a_2
    @c_2("message")
    private String mnessage;
    /**
     * This is a boxed Boolean that stays null when never set, and if (success) then throws
     * NullPointerException.
     */
    @a_2
    @c_2("success")
    public Boolean success;
    @a_2
    @c_2("data")
    public AllPowerData allPowerData;
}
