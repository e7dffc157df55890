package com.garbelor.api;

import m8.a_2;
import m8.c_2;

/**
 * pageno and perpage are Strings and must be parsed before any paging arithmetic.
 */
public class GetMasterDeviceListResponse {

    @c_2("data")
    @a_2
    public GetInverterDetailsData data;
    @c_2("pageno")
    @a_2
    public String pageno;
    @c_2("perpage")
    @a_2
    public String perpage;
    @c_2("info")
    @a_2
    public String info;
    @c_2("status")
    @a_2
    public Boolean status;

}
