package com.garbelor.api;

import m8.a_2;
import m8.c_2;

public class SolarDevice {
    @c_2("capacity")
    @a_2
    private float capacity;
    @c_2("lat")
    @a_2
    private double lat;
    /**
     * The c_2 name is "long", which is a Java keyword and cannot be used as a field name, so the
     * field is longi.
     */
    @c_2("long")
    @a_2
    private double longi;
    @c_2("message")
    @a_2
    private String message;
    @c_2("data")
    @a_2
    private SolardevicedataEntity solardevicedata;
    /**
     * The c_2 name "stationId" maps onto the lowercase field stationid, and getStationid returns 0
     * when it is unset.
     */
    @c_2("stationId")
    @a_2
    private int stationid;
    @c_2("success")
    @a_2
    private boolean success;
    /**
     * The field price carries the c_2 name "unitprice"; WifiDeviceRequest sends the same name as a
     * String.
     */
    @c_2("unitprice")
    @a_2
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
