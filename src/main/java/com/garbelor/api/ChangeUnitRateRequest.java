/*
 * Request body carrying a station id and a price under the keys stationId and price.
 */
package com.garbelor.api;

import com.google.gson.annotations.SerializedName;

public class ChangeUnitRateRequest {

    /**
     * Boxed, so default Gson omits the key when the id is null; price, a primitive, is always
     * written.
     */
    @SerializedName("stationId")
    private Integer stationId;
    @SerializedName("price")
    private double price;

    public ChangeUnitRateRequest(Integer stationId, double price) {
        this.stationId = stationId;
        this.price = price;
    }
}
