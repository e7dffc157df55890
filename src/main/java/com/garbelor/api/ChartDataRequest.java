/*
 * Request body for chart data. Callers set the public fields directly, and month and year are sent
 * as 0 if left unset.
 */
package com.garbelor.api;

import com.google.gson.annotations.SerializedName;

public class ChartDataRequest {

    @SerializedName("access_token")
    public String access_token;
    @SerializedName("type")
    public String type;
    @SerializedName("month")
    public int month;
    @SerializedName("year")
    public int year;

}
