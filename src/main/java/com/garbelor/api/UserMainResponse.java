/*
 * Gson model for a user reply wrapping a UserData payload, info text and a status flag.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserMainResponse {
    @SerializedName("data")
    @Expose
    private UserData data;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("status")
    @Expose
    private Boolean status;

    /**
     * Returns null when the reply has no data key.
     */
    public UserData getData() {
        return this.data;
    }

    public String getInfo() {
        return this.info;
    }

    /**
     * Boxed Boolean that is null when status is missing, so unboxing it straight into a boolean
     * throws NullPointerException.
     */
    public Boolean getStatus() {
        return this.status;
    }

    public void setData(UserData userData) {
        this.data = userData;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
