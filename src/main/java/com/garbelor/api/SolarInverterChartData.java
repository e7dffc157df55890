/*
 * Gson model for an inverter chart reply: a list of CharDataEntity points plus a message, a range
 * and a status flag. All values come back through plain getters, and nothing is computed.
 */
package com.garbelor.api;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SolarInverterChartData {
    /**
     * The key is "char_data", not "chart_data".
     */
    @SerializedName("char_data")
    @Expose
    private List<CharDataEntity> charData;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("range")
    @Expose
    private String range;
    /**
     * The field is named success but its key is "status", and getSuccess reads that value.
     */
    @SerializedName("status")
    @Expose
    private boolean success;

    /**
     * Returns null when char_data is absent, so callers iterating the points need a null check.
     */
    public List<CharDataEntity> getCharData() {
        return this.charData;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * range is returned as the raw string from the reply.
     */
    public String getRange() {
        return this.range;
    }

    /**
     * Primitive boolean, so a missing status key reads false.
     */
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
