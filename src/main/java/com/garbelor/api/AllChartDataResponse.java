/*
 * Gson model for ApiService.getAllChartData's reply: status, message, the unit and range of the
 * data, and the points as chartDataList items.
 */
package com.garbelor.api;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllChartDataResponse {

    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("status")
    public boolean status;
    @Expose
    @SerializedName("unit")
    public String unit;
    @Expose
    @SerializedName("range")
    public String range;
    @Expose
    @SerializedName("chart_data")
    public List<chartDataList> chart_data;
}
