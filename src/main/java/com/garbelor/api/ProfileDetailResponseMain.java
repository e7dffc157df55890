/*
 * Envelope for a profile reply: an info text, a status flag and the ProfileDetailResponse payload
 * under data, each with a getter and setter.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileDetailResponseMain {




    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * data and status are objects, so either one is null when its key is absent from the reply.
     */
    @SerializedName("data")
    @Expose
    private ProfileDetailResponse data;

    public ProfileDetailResponse getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(ProfileDetailResponse data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
