package com.garbelor.api;

import m8.a_2;
import m8.c_2;

public class SolarAlertRequest {

    @c_2("type")
    @a_2
    private String type;
    @c_2("stationId")
    @a_2
    private int stationId;
    @c_2("inverterNo")
    @a_2
    private String inverterNo;

    /**
     * The argument order is inverterNo, stationId, type, and swapping the two Strings does not
     * cause a compile error.
     */
    public SolarAlertRequest(String inverterNo, int stationId, String type) {
        this.inverterNo = inverterNo;
        this.type = type;
        this.stationId = stationId;
    }
}
