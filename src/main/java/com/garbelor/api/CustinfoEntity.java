package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustinfoEntity {
    @SerializedName("cust_id")
    @Expose
    private String custId;

    public String getCustId() {
        return custId;
    }
}
