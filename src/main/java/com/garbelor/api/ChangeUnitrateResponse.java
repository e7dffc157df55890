/*
 * Response to a unit-rate change; the fields are named info and status but are read from the keys
 * message and success.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeUnitrateResponse {

    @SerializedName("message")
    @Expose
    private String info;
    /**
     * Boxed, so it is null when success is missing from the reply.
     */
    @Expose
    @SerializedName("success")
    private Boolean status;

    public String getInfo() {
        return info;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
