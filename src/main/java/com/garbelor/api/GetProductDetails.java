/*
 * Reply wrapping a GetProductDetailsData object with info text and a status flag, all read through
 * getters and written through setters.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetProductDetails {

    @SerializedName("data")
    @Expose
    private GetProductDetailsData data;
    @SerializedName("info")
    @Expose
    private String info;
    /**
     * Boxed, so a reply without status leaves it null; data is likewise null when its key is
     * missing, so check both before use.
     */
    @Expose
    @SerializedName("status")
    private Boolean status;

    public GetProductDetailsData getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(GetProductDetailsData data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
