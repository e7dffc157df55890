/*
 * Gson model with an info string and a Boolean status, mapped to the JSON keys "info" and
 * "status". Status is boxed, so it stays null when the key is absent.
 */
package com.garbelor.servicefirebase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostDeviceInfo {

    @Expose
    @SerializedName("info")
    private String info;
    @Expose
    @SerializedName("status")
    private Boolean status;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }


}
