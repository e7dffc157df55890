/*
 * Gson model pairing an "indexnumber" key with a "temp" reading. Both are kept as strings and are
 * null when missing.
 */
package com.garbelor.serviceengineer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TempListItems {
    @Expose
    @SerializedName("indexnumber")
    private String indexnumber;

    @Expose
    @SerializedName("temp")
    private String temp;

    public String getIndexNumber() {
        return indexnumber;
    }

    public String getTemp() {
        return temp;
    }

    public void setIndexNumber(String indexnumber) {
        this.indexnumber = indexnumber;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }
}
