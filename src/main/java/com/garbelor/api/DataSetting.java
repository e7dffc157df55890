/*
 * Holds two settings read from the keys app_notifications and inverter_overload.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataSetting {
    @SerializedName("app_notifications")
    @Expose
    private String appNotifications;
    /**
     * Typed as Object, so Gson keeps whatever JSON type the key holds. A string stays a String, a
     * number becomes a Double and an object becomes a Map, so check the type before casting.
     */
    @SerializedName("inverter_overload")
    @Expose
    private Object inverterOverload;

    public String getAppNotifications() {
        return appNotifications;
    }

    public Object getInverterOverload() {
        return inverterOverload;
    }

    public void setAppNotifications(String appNotifications) {
        this.appNotifications = appNotifications;
    }

    public void setInverterOverload(Object inverterOverload) {
        this.inverterOverload = inverterOverload;
    }

}
