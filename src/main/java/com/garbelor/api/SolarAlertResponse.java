package com.garbelor.api;

import java.util.List;

import m8.a_2;
import m8.c_2;

/**
 * Wraps a list of AlertdataEntity under the c_2 name "alertData", together with a message and a
 * success flag.
 */
public class SolarAlertResponse {
    /**
     * The list is null when never set, so check it before iterating.
     */
    @c_2("alertData")
    @a_2
    private List<AlertdataEntity> alertdata;
    @c_2("message")
    @a_2
    private String message;
    @c_2("success")
    @a_2
    private boolean success;

    public List<AlertdataEntity> getAlertdata() {
        return this.alertdata;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean getSuccess() {
        return this.success;
    }

    public void setAlertdata(List<AlertdataEntity> alertdata) {
        this.alertdata = alertdata;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
