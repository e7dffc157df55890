/*
 * One inverter entry in a device listing, with public fields read directly. production and daily
 * arrive as strings and need parsing before numeric use. is_connected is boxed and null when
 * absent.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceInverterList {

    @SerializedName("label")
    @Expose
    public String label;
    @SerializedName("prod_user_id")
    @Expose
    public String prod_user_id;
    @SerializedName("inverter_no")
    @Expose
    public String inverter_no;
    @SerializedName("production")
    @Expose
    public String production;
    @SerializedName("daily")
    @Expose
    public String daily;
    @SerializedName("is_connected")
    @Expose
    public Boolean is_connected;

}
