package com.garbelor.api;

import m8.c_2;

/**
 * stationId may be null, but price is a primitive double, so it can never be absent.
 */
public class ChangeUnitRateRequest {

    @c_2("stationId")
    private Integer stationId;
    @c_2("price")
    private double price;

    public ChangeUnitRateRequest(Integer stationId, double price) {
        this.stationId = stationId;
        this.price = price;
    }
}
