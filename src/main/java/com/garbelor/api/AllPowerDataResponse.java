/*
 * Gson model for ApiService.getAllPowerData's reply: a success flag, with the figures under data;
 * missing keys stay null.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllPowerDataResponse {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("success")
    public Boolean success;
    @Expose
    @SerializedName("data")
    public AllPowerData allPowerData;
}
