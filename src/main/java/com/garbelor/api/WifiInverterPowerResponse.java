/*
 * Gson model of a JSON response: a success flag, a message, a serial number and a data object,
 * each read from the JSON key named in its @SerializedName. The @Expose marks matter when the Gson
 * instance is built to skip unexposed fields; then only fields marked this way are read or
 * written. DataEntity groups four lists and three plain values, and each PowerdataEntity holds
 * four readings that share the label, power and unit shape of PresentPowerEntity. A key missing
 * from the JSON leaves the matching object field null and a primitive field at zero or false.
 */
package com.garbelor.api;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WifiInverterPowerResponse {

    @SerializedName("data")
    @Expose
    private DataEntity data;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Read from the key "serialNumber"; the Java field, its getter and its setter spell it
     * serialnumber, so only the annotation ties it to the JSON.
     */
    @SerializedName("serialNumber")
    @Expose
    private String serialnumber;
    /**
     * A primitive, so a response without "success" reads as false rather than null.
     */
    @SerializedName("success")
    @Expose
    private boolean success;

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getSerialnumber() {
        return serialnumber;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSerialnumber(String serialnumber) {
        this.serialnumber = serialnumber;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Body of the "data" key; each list stays null, not empty, when its key is missing, so callers
     * must check before iterating.
     */
    public static class DataEntity {
        @SerializedName("deviceStatus")
        @Expose
        private List<DevicestatusEntity> devicestatus;
        @SerializedName("powerData")
        @Expose
        private List<PowerdataEntity> powerdata;
        @SerializedName("savings")
        @Expose
        private List<SavingsEntity> savings;
        /**
         * Read from the snake_case key total_saved as a list of TotalSavedEntity.
         */
        @SerializedName("total_saved")
        @Expose
        private List<TotalSavedEntity> totalSaved;
        /**
         * Public with no getter or setter, so callers read it directly; a Boolean object, so it is
         * null rather than false when the key is absent.
         */
        @SerializedName("is_connected")
        @Expose
        public Boolean isConnected;
        /**
         * Kept as the raw string from "updated_date"; no date parsing happens in this class.
         */
        @SerializedName("updated_date")
        @Expose
        public String updatedDate;
        /**
         * A string, not a number, so callers must parse it before any arithmetic.
         */
        @SerializedName("plant_capacity")
        @Expose
        public String plantCapacity;

        public List<DevicestatusEntity> getDevicestatus() {
            return devicestatus;
        }

        public List<PowerdataEntity> getPowerdata() {
            return powerdata;
        }

        public List<SavingsEntity> getSavings() {
            return savings;
        }

        public List<TotalSavedEntity> getTotalSaved() {
            return totalSaved;
        }

        public void setDevicestatus(List<DevicestatusEntity> devicestatus) {
            this.devicestatus = devicestatus;
        }

        public void setPowerdata(List<PowerdataEntity> powerdata) {
            this.powerdata = powerdata;
        }

        public void setSavings(List<SavingsEntity> savings) {
            this.savings = savings;
        }

        public void setTotalSaved(List<TotalSavedEntity> totalSaved) {
            this.totalSaved = totalSaved;
        }
    }

    /**
     * All four readings use PresentPowerEntity, so each carries its own unit next to its value;
     * check the units before comparing or adding two readings.
     */
    public static class PowerdataEntity {
        @SerializedName("present_power")
        @Expose
        private PresentPowerEntity presentPower;
        @SerializedName("total_energy")
        @Expose
        private PresentPowerEntity totalEnergy;
        @SerializedName("this_month")
        @Expose
        private PresentPowerEntity thisMonth;
        @SerializedName("overall_energy")
        @Expose
        private PresentPowerEntity overallEnergy;

        public PresentPowerEntity getOverallEnergy() {
            return overallEnergy;
        }

        public PresentPowerEntity getPresentPower() {
            return presentPower;
        }

        public PresentPowerEntity getThisMonth() {
            return thisMonth;
        }

        public PresentPowerEntity getTotalEnergy() {
            return totalEnergy;
        }

        public void setOverallEnergy(PresentPowerEntity overallEnergy) {
            this.overallEnergy = overallEnergy;
        }

        public void setPresentPower(PresentPowerEntity presentPower) {
            this.presentPower = presentPower;
        }

        public void setThisMonth(PresentPowerEntity thisMonth) {
            this.thisMonth = thisMonth;
        }

        public void setTotalEnergy(PresentPowerEntity totalEnergy) {
            this.totalEnergy = totalEnergy;
        }
    }

    public static class SavingsEntity {
        @SerializedName("co2")
        @Expose
        private String co2;
        @SerializedName("trees")
        @Expose
        private int trees;

        public String getCo2() {
            return co2;
        }

        public int getTrees() {
            return trees;
        }

        public void setCo2(String co2) {
            this.co2 = co2;
        }

        public void setTrees(int trees) {
            this.trees = trees;
        }
    }

    public static class TotalSavedEntity {
        @SerializedName("msg")
        @Expose
        private String msg;
        @SerializedName("moneysaved")
        @Expose
        private String moneysaved;
        @SerializedName("price")
        @Expose
        private double price;

        public String getMoneysaved() {
            return moneysaved;
        }

        public String getMsg() {
            return msg;
        }

        public double getPrice() {
            return price;
        }

        public void setMoneysaved(String moneysaved) {
            this.moneysaved = moneysaved;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }

    public static class DevicestatusEntity {
        @SerializedName("status")
        @Expose
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Shared shape for every reading in PowerdataEntity: the numeric value in power, its unit as
     * text and a label.
     */
    public static class PresentPowerEntity {
        @SerializedName("label")
        @Expose
        private String label;
        @SerializedName("power")
        @Expose
        private double power;
        @SerializedName("unit")
        @Expose
        private String unit;

        public String getLabel() {
            return label;
        }

        public double getPower() {
            return power;
        }

        public String getUnit() {
            return unit;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setPower(double power) {
            this.power = power;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
