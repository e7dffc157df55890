package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a device command, an added product or a logout: a flag, a message and, for an added product, its id.
 */
public class LogoutResponse {
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("info")
    @Expose
    private String info;

    @SerializedName("data")
    @Expose
    private String data;

    public Boolean getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public String getData() {
        return data;
    }
}
