package com.garbelor.api;

import m8.a_2;
import m8.c_2;

public class SuperUserInverterResponse {

    @c_2("data")
    @a_2
    public GetInverterLoggerDetailsData data;

    @c_2("info")
    @a_2
    public String info;
    /**
     * pageno and perpage are Strings, so parse them before any paging arithmetic.
     */
    @c_2("pageno")
    @a_2
    public String pageno;
    @c_2("perpage")
    @a_2
    public String perpage;
    @c_2("status")
    @a_2
    public Boolean status;
}
