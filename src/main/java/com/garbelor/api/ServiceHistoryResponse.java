/*
 * Gson target for a service history reply: a list of entries under data, a message, and a success
 * flag.
 */
package com.garbelor.api;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceHistoryResponse {

    /**
     * The key data fills servicehistroydata, which stays null when the key is missing, so callers
     * check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<ServicehistroydataEntity> servicehistroydata;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * success is a primitive boolean, so an absent key reads as false rather than null.
     */
    @SerializedName("success")
    @Expose
    private boolean success;

    public String getMessage() {
        return message;
    }

    public List<ServicehistroydataEntity> getServicehistroydata() {
        return servicehistroydata;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setServicehistroydata(List<ServicehistroydataEntity> servicehistroydata) {
        this.servicehistroydata = servicehistroydata;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
