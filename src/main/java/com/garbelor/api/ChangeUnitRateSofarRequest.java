package com.garbelor.api;

import m8.c_2;

/**
 * price and plantCapacity are passed as Strings. Formatting the numbers is left entirely to the
 * caller.
 */
public class ChangeUnitRateSofarRequest {

    @c_2("product_no")
    private String productNo;

    @c_2("price")
    private String price;

    @c_2("plant_capacity")
    private String plantCapacity;

    public ChangeUnitRateSofarRequest(String productNo, String price, String plantCapacity) {
        this.productNo = productNo;
        this.price = price;
        this.plantCapacity = plantCapacity;
    }
}
