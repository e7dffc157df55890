/*
 * Gson model of one alert record as JSON. Gson sets fields by reflection, so the fields that have
 * only a getter are still filled from the response; the setters serve code that builds or edits an
 * entity by hand. Any string field missing from the JSON stays null.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertdataEntity {

    @Expose
    @SerializedName("requestId")
    private String requestid;

    /**
     * success is a primitive boolean, so a record without it reads as false.
     */
    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("alertCode")
    private String alertcode;

    @Expose
    @SerializedName("deviceSn")
    private String devicesn;

    @Expose
    @SerializedName("deviceType")
    private String devicetype;

    /**
     * level, alertTime and influence are ints: missing values read as 0, and a JSON number with a
     * fraction or beyond int range makes Gson throw JsonSyntaxException, which fails the whole
     * response.
     */
    @Expose
    @SerializedName("level")
    private int level;

    @Expose
    @SerializedName("addr")
    private String addr;

    @Expose
    @SerializedName("reason")
    private String reason;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("solution")
    private String solution;

    @Expose
    @SerializedName("alertTime")
    private int alerttime;

    @Expose
    @SerializedName("alertName")
    private String alertname;

    @Expose
    @SerializedName("influence")
    private int influence;

    public String getRequestid() {
        return requestid;
    }

    public void setRequestid(String requestid) {
        this.requestid = requestid;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getAlertcode() {
        return alertcode;
    }

    public void setAlertcode(String alertcode) {
        this.alertcode = alertcode;
    }

    public String getDevicesn() {
        return devicesn;
    }

    public void setDevicesn(String devicesn) {
        this.devicesn = devicesn;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public int getLevel() {
        return level;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSolution() {
        return solution;
    }

    public int getAlerttime() {
        return alerttime;
    }

    public String getAlertname() {
        return alertname;
    }

    public int getInfluence() {
        return influence;
    }
}
