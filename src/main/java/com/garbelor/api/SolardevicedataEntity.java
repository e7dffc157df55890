package com.garbelor.api;

import m8.a_2;
import m8.c_2;

public class SolardevicedataEntity {
    @c_2("brand")
    @a_2
    private String brand;

    /**
     * The c_2 name "_id" maps to the capitalised field Id, while setId and getId use the plain
     * name.
     */
    @c_2("_id")
    @a_2
    private String Id;

    /**
     * The c_2 names here end in uppercase "SN" but the fields are all lowercase; keep the c_2
     * strings as written.
     */
    @c_2("livguardSN")
    @a_2
    private String livguardsn;
    @c_2("model")
    @a_2
    private String model;
    @c_2("wifiSN")
    @a_2
    private String wifisn;

    public String getBrand() {
        return this.brand;
    }

    public String getId() {
        return this.Id;
    }

    public String getLivguardsn() {
        return this.livguardsn;
    }

    public String getModel() {
        return this.model;
    }

    public String getWifisn() {
        return this.wifisn;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public void setLivguardsn(String livguardsn) {
        this.livguardsn = livguardsn;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setWifisn(String wifisn) {
        this.wifisn = wifisn;
    }
}
