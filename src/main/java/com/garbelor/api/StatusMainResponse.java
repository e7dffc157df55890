package com.garbelor.api;

import java.util.List;

import m8.a_2;
import m8.c_2;

public class StatusMainResponse {
    @c_2("info")
    @a_2
    private String info;

    public List<ProductDetail> getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(List<ProductDetail> productDetails) {
        this.productDetails = productDetails;
    }

    /**
     * This starts null, not empty, so check it before iterating.
     */
    @c_2("productDetails")
    @a_2
    private List<ProductDetail> productDetails = null;

    @c_2("status")
    @a_2
    private Boolean status;
    /**
     * Unlike the fields above, success and powercutData are public and carry no c_2 or a_2.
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
