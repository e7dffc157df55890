/*
 * Gson request body sending a position under the lat and long keys.
 */
package com.garbelor.api;

import com.google.gson.annotations.SerializedName;

public class WeatherDataRequest {
    @SerializedName("long")
    private double longi;
    @SerializedName("lat")
    private double lat;

    /**
     * Latitude comes first; the second argument is stored as longi and sent as long.
     */
    public WeatherDataRequest(double lat, double longs) {
        this.lat = lat;
        this.longi = longs;
    }
}
