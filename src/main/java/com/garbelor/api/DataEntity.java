/*
 * Groups four lists (device status, power data, savings and total saved) with a connection flag
 * and an update time, each read from its own JSON key.
 */
package com.garbelor.api;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataEntity {
    @SerializedName("deviceStatus")
    @Expose
    private List<DevicestatusEntity> devicestatus;
    @Expose
    @SerializedName("powerData")
    private List<PowerdataEntity> powerdata;
    @Expose
    @SerializedName("savings")
    private List<SavingsEntity> savings;
    @Expose
    @SerializedName("totalsaved")
    private List<TotalsavedEntity> totalsaved;

    /**
     * Public with no accessor, so callers read the field directly. It is boxed, so it is null when
     * is_connected is absent.
     */
    @SerializedName("is_connected")
    public Boolean is_connected;

    public List<DevicestatusEntity> getDevicestatus() {
        return devicestatus;
    }

    public List<PowerdataEntity> getPowerdata() {
        return powerdata;
    }

    public List<SavingsEntity> getSavings() {
        return savings;
    }

    public List<TotalsavedEntity> getTotalsaved() {
        return totalsaved;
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

    public void setTotalsaved(List<TotalsavedEntity> totalsaved) {
        this.totalsaved = totalsaved;
    }

    @SerializedName("updated_date")
    @Expose
    private String updatedDate;

    /**
     * The accessors are named updatedDate() and updatedDate(String), not getUpdatedDate and
     * setUpdatedDate, so tools that look for get/set names will not find them.
     */
    public String updatedDate() {
        return updatedDate;
    }

    public void updatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }
}
