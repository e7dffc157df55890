/*
 * Gson model for an alert-list reply, read back through plain getters and setters.
 */
package com.garbelor.api;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wraps a list of AlertdataEntity under the key "alertData", together with a message and a
 * success flag.
 */
public class SolarAlertResponse {
    /**
     * Null when the reply has no alertData key. An empty JSON array yields an empty list instead,
     * so callers iterating it need a null check.
     */
    @SerializedName("alertData")
    @Expose
    private List<AlertdataEntity> alertdata;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("success")
    @Expose
    private boolean success;

    public List<AlertdataEntity> getAlertdata() {
        return this.alertdata;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * success is a primitive, so a missing key reads false.
     */
    public boolean getSuccess() {
        return this.success;
    }

    public void setAlertdata(List<AlertdataEntity> alertdata) {
        this.alertdata = alertdata;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
