package com.garbelor.api;

import m8.c_2;

/**
 * The fields are public and there is no constructor. month and year read as 0 unless assigned.
 */
public class ChartDataRequest {

    @c_2("access_token")
    public String access_token;
    @c_2("type")
    public String type;
    @c_2("month")
    public int month;
    @c_2("year")
    public int year;

}
