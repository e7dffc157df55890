package com.garbelor.api;

import m8.a_2;
import m8.c_2;

public class SolarInverterDetails {

    @c_2("serialNumber")
    @a_2
    private String serialNumber;
    @c_2("deviceId")
    @a_2
    private String deviceId;
    @c_2("price")
    @a_2
    private double price;
    /**
     * The field deviceSn carries the c_2 name "stationId", and the first constructor's deviceSn
     * argument fills it.
     */
    @c_2("stationId")
    @a_2
    private Integer deviceSn;
    @c_2("type")
    @a_2
    private String type;

    @c_2("inverterNo")
    @a_2
    private String inverterNo;

    @c_2("prod_user_id")
    @a_2
    private String prodUserId;
    @c_2("product_no")
    @a_2
    private String productNo;

    public SolarInverterDetails(Integer deviceSn, String type, double price, String inverterNo) {
        this.price = price;
        this.deviceSn = deviceSn;
        this.type = type;
        this.inverterNo = inverterNo;
    }

    /**
     * This constructor leaves price at 0.0 and leaves deviceSn and inverterNo null.
     */
    public SolarInverterDetails(String prodUserId, String productNo, String type) {
        this.prodUserId = prodUserId;
        this.productNo = productNo;
        this.type = type;
    }
}
