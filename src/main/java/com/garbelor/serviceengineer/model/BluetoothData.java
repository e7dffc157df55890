/*
 * Gson model for data read from a device, mostly lists of strings under the "status", "config",
 * "log", "warranty" and "data" keys, plus "productNo" and "lastDate". BLEData.updateData stores an
 * instance and hands it to every bound listener.
 */
package com.garbelor.serviceengineer.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BluetoothData {
    /**
     * Each field starts as null, and a key missing from the JSON leaves it null, so readers must
     * check every getter's result before use.
     */
    @Expose
    @SerializedName("status")
    private List<String> status = null;

    @Expose
    @SerializedName("config")
    private List<String> config = null;

    @Expose
    @SerializedName("log")
    private List<String> log = null;

    /**
     * Product number as one string, unlike the list-valued fields.
     */
    @Expose
    @SerializedName("productNo")
    private String productNo = null;

    @Expose
    @SerializedName("lastDate")
    private String lastDate = null;

    @Expose
    @SerializedName("warranty")
    private List<String> warranty = null;

    @Expose
    @SerializedName("data")
    private List<String> data = null;

    public List<String> getConfig() {
        return config;
    }

    public List<String> getData() {
        return data;
    }

    public String getLastDate() {
        return lastDate;
    }

    public List<String> getLog() {
        return log;
    }

    public String getProductNo() {
        return productNo;
    }

    public List<String> getStatus() {
        return status;
    }

    public List<String> getWarranty() {
        return warranty;
    }

    /**
     * Setters store the given list reference as is, with no copying.
     */
    public void setConfig(List<String> config) {
        this.config = config;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public void setLog(List<String> log) {
        this.log = log;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setStatus(List<String> status) {
        this.status = status;
    }

    public void setWarranty(List<String> warranty) {
        this.warranty = warranty;
    }
}
