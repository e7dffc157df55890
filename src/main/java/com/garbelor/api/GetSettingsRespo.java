/*
 * Wraps a settings reply: Gson fills info, status and data from keys of the same names, and the
 * getters return the decoded DataSetting as stored.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSettingsRespo {


    public GetSettingsRespo() {
    }

    @SerializedName("info")
    @Expose

    private String info;
    /**
     * A boxed Boolean, so a reply without a status key leaves null rather than false, and unboxing
     * it directly would throw.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private DataSetting data;

    public DataSetting getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(DataSetting data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
