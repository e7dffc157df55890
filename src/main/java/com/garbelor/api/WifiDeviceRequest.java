/*
 * Gson request body registering a Wi-Fi device, sending the product number, product user id, unit
 * price and serial number, all as strings.
 */
package com.garbelor.api;

import com.google.gson.annotations.SerializedName;

public class WifiDeviceRequest {

    @SerializedName("prod_user_id")
    private String ProductUserID;

    @SerializedName("product_no")
    private String productNumber;

    /**
     * unitprice goes out as a String here, while SolarDevice reads the same key back as a double.
     */
    @SerializedName("unitprice")
    private String unitPrice;

    @SerializedName("serialNumber")
    private String serialNumber;

    /**
     * The argument order (productNumber, productUserId, unitPrice, serialNumber) differs from the
     * field order, so callers must match it by position.
     */
    public WifiDeviceRequest(String productNumber, String productUserId, String unitPrice, String serialNumber) {
        this.productNumber = productNumber;
        this.ProductUserID = productUserId;
        this.unitPrice = unitPrice;
        this.serialNumber = serialNumber;
    }
}
