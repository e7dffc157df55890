package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SolarAlertCountResponse {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This is a primitive boolean, so it is never null and stays false when unset.
     */
    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * The key is camelCase "alertsCount" but the field is all lowercase. It is a primitive
     * int, so it reads 0 when never set.
     */
    @SerializedName("alertsCount")
    @Expose
    private int alertscount;

    public int getAlertscount() {
        return this.alertscount;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean getSuccess() {
        return this.success;
    }

    public void setAlertscount(int alertscount) {
        this.alertscount = alertscount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
