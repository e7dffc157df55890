/*
 * Gson model for a savings total: the money saved and a price as doubles, plus a msg text.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalsavedEntity {
    /**
     * Primitive double, so a missing moneysaved key leaves 0.0, which cannot be told apart from a
     * real zero.
     */
    @SerializedName("moneysaved")
    @Expose
    private double moneysaved;
    /**
     * The key here is "msg", not "message" as in the other responses.
     */
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("price")
    @Expose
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
