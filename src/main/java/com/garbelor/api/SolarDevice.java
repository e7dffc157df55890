package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SolarDevice {
    @SerializedName("capacity")
    @Expose
    private float capacity;
    @SerializedName("lat")
    @Expose
    private double lat;
    /**
     * The key is "long", which is a Java keyword and cannot be used as a field name, so the
     * field is longi.
     */
    @SerializedName("long")
    @Expose
    private double longi;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private SolardevicedataEntity solardevicedata;
    /**
     * The key "stationId" maps onto the lowercase field stationid, and getStationid returns 0
     * when it is unset.
     */
    @SerializedName("stationId")
    @Expose
    private int stationid;
    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * The field price carries the key "unitprice"; WifiDeviceRequest sends the same name as a
     * String.
     */
    @SerializedName("unitprice")
    @Expose
    private double price;

    public float getCapacity() {
        return this.capacity;
    }

    public double getLat() {
        return this.lat;
    }

    public double getLongi() {
        return this.longi;
    }

    public String getMessage() {
        return this.message;
    }

    public double getPrice() {
        return this.price;
    }

    public SolardevicedataEntity getSolardevicedata() {
        return this.solardevicedata;
    }

    public int getStationid() {
        return this.stationid;
    }

    public boolean getSuccess() {
        return this.success;
    }

    public void setCapacity(float capacity) {
        this.capacity = capacity;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLongi(double longi) {
        this.longi = longi;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSolardevicedata(SolardevicedataEntity solardevicedataEntity) {
        this.solardevicedata = solardevicedataEntity;
    }

    public void setStationid(int stationid) {
        this.stationid = stationid;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
