/*
 * Reply carrying a product's category, id, number and type, along with info, success and message
 * fields. Each string field is null when its key is missing from the reply.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDeviceTypeResponse {

    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("product_category")
    @Expose
    private String productCategory;
    @SerializedName("product_id")
    @Expose
    private String productId;
    /**
     * Read from product_no, the same key that ChangeUnitRateSofarRequest writes.
     */
    @SerializedName("product_no")
    @Expose
    private String productNo;
    @SerializedName("product_type")
    @Expose
    private String productType;
    /**
     * success and message are public with no accessors, while the other five fields are private
     * with getters and setters, so these two are read straight off the object. success is boxed
     * and null when absent, so check it before unboxing.
     */
    @SerializedName("success")
    @Expose
    public Boolean success;

    @SerializedName("message")
    @Expose
    public String message;

    public String getInfo() {
        return info;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getProductType() {
        return productType;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }


}
