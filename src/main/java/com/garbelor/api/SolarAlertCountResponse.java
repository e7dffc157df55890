package com.garbelor.api;

import m8.a_2;
import m8.c_2;

public class SolarAlertCountResponse {

    @c_2("message")
    @a_2
    private String message;
    /**
     * This is a primitive boolean, so it is never null and stays false when unset.
     */
    @c_2("success")
    @a_2
    private boolean success;
    /**
     * The c_2 name is camelCase "alertsCount" but the field is all lowercase. It is a primitive
     * int, so it reads 0 when never set.
     */
    @c_2("alertsCount")
    @a_2
    private int alertscount;

    public int getAlertscount() {
        return this.alertscount;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean getSuccess() {
        return this.success;
    }

    public void setAlertscount(int alertscount) {
        this.alertscount = alertscount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
