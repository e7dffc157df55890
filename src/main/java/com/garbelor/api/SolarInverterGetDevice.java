package com.garbelor.api;

import m8.c_2;

public class SolarInverterGetDevice {
    /**
     * This class has only c_2 here and no a_2, unlike the response classes in this package.
     */
    @c_2("serialNo")
    private String serialNo;

    public SolarInverterGetDevice(String serialNo) {
        this.serialNo = serialNo;
    }
}
