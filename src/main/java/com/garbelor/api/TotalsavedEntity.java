package com.garbelor.api;

import m8.a_2;
import m8.c_2;

public class TotalsavedEntity {
    /**
     * Both amounts are primitive doubles, so they read 0.0 when unset.
     */
    @c_2("moneysaved")
    @a_2
    private double moneysaved;
    /**
     * The c_2 name here is "msg", not "message" as in the other responses.
     */
    @c_2("msg")
    @a_2
    private String msg;
    @c_2("price")
    @a_2
    private double price;

    public double getMoneysaved() {
        return this.moneysaved;
    }

    public String getMsg() {
        return this.msg;
    }

    public double getPrice() {
        return this.price;
    }

    public void setMoneysaved(double moneysaved) {
        this.moneysaved = moneysaved;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
