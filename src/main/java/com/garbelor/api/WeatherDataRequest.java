package com.garbelor.api;

import m8.c_2;

public class WeatherDataRequest {
    @c_2("long")
    private double longi;
    @c_2("lat")
    private double lat;

    /**
     * The constructor takes lat before the longitude. "long" is a Java keyword, which is why the
     * field is named longi.
     */
    public WeatherDataRequest(double lat, double longs) {
        this.lat = lat;
        this.longi = longs;
    }
}
