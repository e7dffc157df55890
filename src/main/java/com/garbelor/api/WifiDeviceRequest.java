package com.garbelor.api;

import m8.c_2;

public class WifiDeviceRequest {

    @c_2("prod_user_id")
    private String ProductUserID;

    @c_2("product_no")
    private String productNumber;

    /**
     * The unit price is sent as a String, while SolarDevice reads "unitprice" as a double.
     */
    @c_2("unitprice")
    private String unitPrice;

    @c_2("serialNumber")
    private String serialNumber;

    /**
     * The four String arguments come in a different order from the fields, and swapping any two of
     * them still compiles.
     */
    public WifiDeviceRequest(String productNumber, String productUserId, String unitPrice, String serialNumber) {
        this.productNumber = productNumber;
        this.ProductUserID = productUserId;
        this.unitPrice = unitPrice;
        this.serialNumber = serialNumber;
    }
}
