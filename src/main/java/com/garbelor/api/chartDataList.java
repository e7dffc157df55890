/*
 * Gson model for one chart entry: a string "_id" key and its float total.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class chartDataList {
    @Expose
    @SerializedName("_id")
    public String id;

    @Expose
    @SerializedName("total")
    public float total;

}
