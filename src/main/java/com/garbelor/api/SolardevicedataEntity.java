package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SolardevicedataEntity {
    @SerializedName("brand")
    @Expose
    private String brand;

    /**
     * The key "_id" maps to the capitalised field Id, while setId and getId use the plain
     * name.
     */
    @SerializedName("_id")
    @Expose
    private String Id;

    /**
     * The keys here end in uppercase "SN" but the fields are all lowercase.
     */
    @SerializedName("livguardSN")
    @Expose
    private String livguardsn;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("wifiSN")
    @Expose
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
