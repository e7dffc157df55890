/*
 * Gson model for a paged inverter-logger reply. pageno and perpage stay as strings, so callers
 * must parse them before doing paging arithmetic, and status is null when missing.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuperUserInverterResponse {

    @SerializedName("data")
    @Expose
    public GetInverterLoggerDetailsData data;

    @SerializedName("info")
    @Expose
    public String info;
    @SerializedName("pageno")
    @Expose
    public String pageno;
    @SerializedName("perpage")
    @Expose
    public String perpage;
    @SerializedName("status")
    @Expose
    public Boolean status;
}
