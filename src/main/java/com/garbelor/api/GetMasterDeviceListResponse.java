/*
 * Device-list reply in which data holds the inverters and pageno and perpage arrive as strings.
 * status is a boxed flag that is null when absent.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMasterDeviceListResponse {

    @SerializedName("data")
    @Expose
    public GetInverterDetailsData data;
    @SerializedName("pageno")
    @Expose
    public String pageno;
    @SerializedName("perpage")
    @Expose
    public String perpage;
    @SerializedName("info")
    @Expose
    public String info;
    @SerializedName("status")
    @Expose
    public Boolean status;

}
