package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SolarInverterDetails {

    @SerializedName("serialNumber")
    @Expose
    private String serialNumber;
    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    @SerializedName("price")
    @Expose
    private double price;
    /**
     * The field deviceSn carries the key "stationId", and the first constructor's deviceSn
     * argument fills it.
     */
    @SerializedName("stationId")
    @Expose
    private Integer deviceSn;
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("inverterNo")
    @Expose
    private String inverterNo;

    @SerializedName("prod_user_id")
    @Expose
    private String prodUserId;
    @SerializedName("product_no")
    @Expose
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
