package com.garbelor.api;

import m8.a_2;
import m8.c_2;

/**
 * Holds one service history entry. Every field is a String, created_at included, so any date has
 * to be parsed by the caller.
 */
public class ServicehistroydataEntity {
    /**
     * The c_2 names use snake_case (created_at, product_type) while the fields use camelCase, so a
     * field rename must keep the c_2 string.
     */
    @c_2("created_at")
    @a_2
    private String createdAt;
    @c_2("message")
    @a_2
    private String message;
    @c_2("name")
    @a_2
    private String name;
    @c_2("product_type")
    @a_2
    private String productType;

    /**
     * The c_2 name is all lowercase "serialno", unlike "serialNo" in SolarInverterGetDevice.
     */
    @c_2("serialno")
    @a_2
    private String serialno;

    public String getCreatedAt() {
        return this.createdAt;
    }

    public String getMessage() {
        return this.message;
    }

    public String getName() {
        return this.name;
    }

    public String getProductType() {
        return this.productType;
    }

    public String getSerialno() {
        return this.serialno;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }
}
