package com.garbelor.api;

import java.util.List;

import m8.a_2;
import m8.c_2;

public class AllChartDataResponse {

    @a_2
    @c_2("message")
    public String message;
    @a_2
    @c_2("status")
    public boolean status;
    @a_2
    @c_2("unit")
    public String unit;
    @a_2
    @c_2("range")
    public String range;
    /**
     * This is null when never set, so check it before iterating.
     */
    @a_2
    @c_2("chart_data")
    public List<chartDataList> chart_data;
}
