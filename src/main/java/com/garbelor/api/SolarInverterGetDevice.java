package com.garbelor.api;

import com.google.gson.annotations.SerializedName;

public class SolarInverterGetDevice {
    /**
     * This class has only c_2 here and no a_2, unlike the response classes in this package.
     */
    @SerializedName("serialNo")
    private String serialNo;

    public SolarInverterGetDevice(String serialNo) {
        this.serialNo = serialNo;
    }
}
