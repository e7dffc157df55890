package com.garbelor.api;

import m8.a_2;
import m8.c_2;

/**
 * success and message are public fields with no accessors, while the other five are read through
 * getters. success is a boxed Boolean that stays null until set, so unboxing it without a check
 * can throw NullPointerException.
 */
public class GetDeviceTypeResponse {

    @c_2("info")
    @a_2
    private String info;
    @c_2("product_category")
    @a_2
    private String productCategory;
    @c_2("product_id")
    @a_2
    private String productId;
    @c_2("product_no")
    @a_2
    private String productNo;
    @c_2("product_type")
    @a_2
    private String productType;
    @c_2("success")
    @a_2
    public Boolean success;

    @c_2("message")
    @a_2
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
