package com.garbelor.api;

import m8.a_2;
import m8.c_2;

/**
 * inverterOverload is typed as Object. Callers must check its runtime type before casting, since a
 * wrong cast throws ClassCastException.
 */
public class DataSetting {
    @c_2("app_notifications")
    @a_2
    private String appNotifications;
    @c_2("inverter_overload")
    @a_2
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
