/*
 * Request body carrying a product number, a price and a plant capacity, all as strings, under the
 * keys product_no, price and plant_capacity.
 */
package com.garbelor.api;

import com.google.gson.annotations.SerializedName;

public class ChangeUnitRateSofarRequest {

    @SerializedName("product_no")
    private String productNo;

    /**
     * Unlike the double in ChangeUnitRateRequest, price goes out as a quoted JSON string, such as
     * "4.5".
     */
    @SerializedName("price")
    private String price;

    @SerializedName("plant_capacity")
    private String plantCapacity;

    public ChangeUnitRateSofarRequest(String productNo, String price, String plantCapacity) {
        this.productNo = productNo;
        this.price = price;
        this.plantCapacity = plantCapacity;
    }
}
