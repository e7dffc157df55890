/*
 * Reply to a device-info post, reduced to an info message and a status flag, each with a getter
 * and setter.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostDeviceInfo {
    @SerializedName("info")
    @Expose
    private String info;
    /**
     * Boxed, so an absent status key gives null rather than false.
     */
    @SerializedName("status")
    @Expose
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
