package com.garbelor.api;

import com.google.gson.annotations.SerializedName;

public class SolarInverterGetDevice {
    /**
     * Only @SerializedName here, no @Expose, unlike the response classes in this package.
     */
    @SerializedName("serialNo")
    private String serialNo;

    public SolarInverterGetDevice(String serialNo) {
        this.serialNo = serialNo;
    }
}
