/*
 * Gson model pairing an "indexnumber" key with a "voltage" reading. Both are kept as strings and
 * are null when their key is missing.
 */
package com.garbelor.serviceengineer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoltageListItems {
    @Expose
    @SerializedName("indexnumber")
    private String indexnumber;

    @Expose
    @SerializedName("voltage")
    private String voltage;

    public String getIndexNumber() {
        return indexnumber;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setIndexNumber(String indexnumber) {
        this.indexnumber = indexnumber;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }
}
