package com.garbelor.api;

import m8.a_2;
import m8.c_2;

/**
 * production and daily are Strings, so they must be parsed before any arithmetic. is_connected can
 * be null.
 */
public class DeviceInverterList {

    @c_2("label")
    @a_2
    public String label;
    @c_2("prod_user_id")
    @a_2
    public String prod_user_id;
    @c_2("inverter_no")
    @a_2
    public String inverter_no;
    @c_2("production")
    @a_2
    public String production;
    @c_2("daily")
    @a_2
    public String daily;
    @c_2("is_connected")
    @a_2
    public Boolean is_connected;

}
