/*
 * Request body for a service request. It holds a name, phone, email, product type, message, device
 * serial number and address, written under keys that match the field names.
 */
package com.garbelor.api;

import com.google.gson.annotations.SerializedName;

public class CreateServiceRequest {

    /**
     * Seven String parameters in the order name, phone, email, productType, message,
     * deviceSerialNo, address. Because they share one type, a call with two arguments swapped
     * still compiles. Default Gson leaves out the key for any null argument.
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

    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    @SerializedName("productType")
    private String productType;
    @SerializedName("message")
    private String message;
    @SerializedName("deviceSerialNo")
    private String deviceSerialNo;
    @SerializedName("address")
    private String address;
}
