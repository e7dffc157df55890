/*
 * Gson request body naming an alert type, a station and an inverter number, with no getters.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SolarAlertRequest {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("stationId")
    @Expose
    private int stationId;
    @SerializedName("inverterNo")
    @Expose
    private String inverterNo;

    /**
     * Arguments come in the order inverterNo, stationId, type, which is the reverse of the field
     * order.
     */
    public SolarAlertRequest(String inverterNo, int stationId, String type) {
        this.inverterNo = inverterNo;
        this.type = type;
        this.stationId = stationId;
    }
}
