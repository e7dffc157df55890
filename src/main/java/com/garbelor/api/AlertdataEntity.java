package com.garbelor.api;

import m8.a_2;
import m8.c_2;

public class AlertdataEntity {

    @a_2
    @c_2("requestId")
    private String requestid;

    /**
     * This is a primitive boolean, so it reads false when never set, the same as an explicit
     * false.
     */
    @a_2
    @c_2("success")
    private boolean success;

    @a_2
    @c_2("alertCode")
    private String alertcode;

    @a_2
    @c_2("deviceSn")
    private String devicesn;

    @a_2
    @c_2("deviceType")
    private String devicetype;

    /**
     * level, alerttime and influence are primitive ints and read 0 when never set.
     */
    @a_2
    @c_2("level")
    private int level;

    @a_2
    @c_2("addr")
    private String addr;

    @a_2
    @c_2("reason")
    private String reason;

    @a_2
    @c_2("description")
    private String description;

    @a_2
    @c_2("solution")
    private String solution;

    /**
     * Held as int, so values above 2147483647 cannot be stored.
     */
    @a_2
    @c_2("alertTime")
    private int alerttime;

    @a_2
    @c_2("alertName")
    private String alertname;

    @a_2
    @c_2("influence")
    private int influence;

    public String getRequestid() {
        return requestid;
    }

    public void setRequestid(String requestid) {
        this.requestid = requestid;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getAlertcode() {
        return alertcode;
    }

    public void setAlertcode(String alertcode) {
        this.alertcode = alertcode;
    }

    public String getDevicesn() {
        return devicesn;
    }

    public void setDevicesn(String devicesn) {
        this.devicesn = devicesn;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    /**
     * level, solution, alerttime, alertname and influence have getters only. Code outside this
     * class can read them but not change them.
     */
    public int getLevel() {
        return level;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSolution() {
        return solution;
    }

    public int getAlerttime() {
        return alerttime;
    }

    public String getAlertname() {
        return alertname;
    }

    public int getInfluence() {
        return influence;
    }
}
