/*
 * Holds the two product lists that Gson decodes from the keys batteries and inverters. Each list
 * is reached through a plain getter and setter that store and return the same reference.
 */
package com.garbelor.api;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetProductDetailsData {

    /**
     * Both lists start as null and stay null when their key is absent, so callers must check
     * before iterating.
     */
    @SerializedName("batteries")
    @Expose
    private List<Battery> batteries = null;
    @SerializedName("inverters")
    @Expose
    private List<Inverter> inverters = null;

    public List<Battery> getBatteries() {
        return batteries;
    }

    public List<Inverter> getInverters() {
        return inverters;
    }

    public void setBatteries(List<Battery> batteries) {
        this.batteries = batteries;
    }

    public void setInverters(List<Inverter> inverters) {
        this.inverters = inverters;
    }

}
