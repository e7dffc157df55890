/*
 * Gson model for a settings-update reply holding an info message and a status flag. status is a
 * boxed Boolean, so getStatus returns null, not false, when the key is missing.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetSettingsRespo {
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("status")
    @Expose
    private Boolean status;

    public String getInfo() {
        return this.info;
    }

    public Boolean getStatus() {
        return this.status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
