/*
 * Response to a password change, mapped from the keys info and status.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordResponse {
    @SerializedName("info")
    @Expose
    private String info;
    /**
     * Boxed, so a reply without status leaves it null rather than false; check for null before
     * unboxing.
     */
    @Expose
    @SerializedName("status")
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
