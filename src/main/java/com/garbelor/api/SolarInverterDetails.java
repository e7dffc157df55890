/*
 * Gson request body describing an inverter. One constructor fills the station form and the other
 * fills the product form. A default Gson skips null fields, so each form sends only the keys its
 * constructor set, plus price, which is always written.
 */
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
    @SerializedName("stationId")
    @Expose
    private Integer stationId;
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

    /**
     * stationId is a boxed Integer, so a null id is accepted and a default Gson then leaves it
     * out.
     */
    public SolarInverterDetails(Integer stationId, String type, double price, String inverterNo) {
        this.price = price;
        this.stationId = stationId;
        this.type = type;
        this.inverterNo = inverterNo;
    }

    /**
     * This constructor leaves price at 0.0 and leaves stationId and inverterNo null.
     */
    public SolarInverterDetails(String prodUserId, String productNo, String type) {
        this.prodUserId = prodUserId;
        this.productNo = productNo;
        this.type = type;
    }
}
