package com.garbelor.api;

import m8.c_2;

/**
 * Values are fixed at construction, and there are no accessors.
 */
public class CreateServiceRequest {

    /**
     * The seven String parameters can be swapped without a compile error. Call sites must keep
     * this order, from name to address.
     */
    public CreateServiceRequest(String name, String phone, String email, String productType, String message, String deviceSerialNo, String address) {

        this.name = name;
        this.phone = phone;
        this.email = email;
        this.productType = productType;
        this.message = message;
        this.deviceSerialNo = deviceSerialNo;
        this.address = address;

    }

    @c_2("name")
    private String name;
    @c_2("phone")
    private String phone;
    @c_2("email")
    private String email;
    @c_2("productType")
    private String productType;
    @c_2("message")
    private String message;
    @c_2("deviceSerialNo")
    private String deviceSerialNo;
    @c_2("address")
    private String address;
}
