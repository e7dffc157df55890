package com.garbelor.api;

import m8.a_2;
import m8.c_2;

/**
 * data and status both stay null until set. Check status before unboxing it, and check data before
 * reading from it.
 */
public class GetProductDetails {

    @c_2("data")
    @a_2
    private GetProductDetailsData data;
    @c_2("info")
    @a_2
    private String info;
    @a_2
    @c_2("status")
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
