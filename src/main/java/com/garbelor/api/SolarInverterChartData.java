package com.garbelor.api;

import java.util.List;

import m8.a_2;
import m8.c_2;

public class SolarInverterChartData {
    /**
     * The c_2 name is "char_data", not "chart_data"; keep it exactly as written.
     */
    @c_2("char_data")
    @a_2
    private List<CharDataEntity> charData;
    @c_2("message")
    @a_2
    private String message;
    @c_2("range")
    @a_2
    private String range;
    /**
     * The field is named success but its c_2 name is "status", and getSuccess reads that value.
     */
    @c_2("status")
    @a_2
    private boolean success;

    public List<CharDataEntity> getCharData() {
        return this.charData;
    }

    public String getMessage() {
        return this.message;
    }

    public String getRange() {
        return this.range;
    }

    public boolean getSuccess() {
        return this.success;
    }

    public void setCharData(List<CharDataEntity> charData) {
        this.charData = charData;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
