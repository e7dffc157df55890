package com.garbelor.api;

import m8.a_2;
import m8.c_2;

/**
 * All four fields are Strings, including created_on, and each stays null until set. Callers must
 * parse dates themselves.
 */
public class Battery {


    @a_2
    @c_2("product_no")
    private String productNo;
    @a_2
    @c_2("product_name")
    private String productName;
    @a_2
    @c_2("product_type")
    private String productType;
    @a_2
    @c_2("created_on")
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
