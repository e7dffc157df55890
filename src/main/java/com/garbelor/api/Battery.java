/*
 * Gson model of one battery product record. Every value, created_on included, stays as the raw
 * JSON string, so any date or number handling is left to the caller. Keys missing from the JSON
 * leave their fields null.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Battery {


    @Expose
    @SerializedName("product_no")
    private String productNo;
    @Expose
    @SerializedName("product_name")
    private String productName;
    @Expose
    @SerializedName("product_type")
    private String productType;
    @Expose
    @SerializedName("created_on")
    private String createdOn;


    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

}
