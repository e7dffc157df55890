/*
 * Gson model for a status reply. It holds info text, a Boolean status and a productDetails list
 * read through accessors, plus public success and powercutData fields that callers read directly.
 */
package com.garbelor.api;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusMainResponse {
    @SerializedName("info")
    @Expose
    private String info;

    public List<ProductDetail> getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(List<ProductDetail> productDetails) {
        this.productDetails = productDetails;
    }

    /**
     * The null initializer changes nothing: Gson fills the list from the productDetails key or
     * leaves it null when the key is absent.
     */
    @SerializedName("productDetails")
    @Expose
    private List<ProductDetail> productDetails = null;

    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * Unlike the fields above, success and powercutData are public and unannotated.
     */
    public Boolean success;
    public List<PowercutData> powercutData = null;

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
