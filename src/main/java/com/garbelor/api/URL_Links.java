/*
 * Holds the device API base URL, taken from the garbelor.device.url system property, and the
 * details endpoint built from it once at class load.
 */
package com.garbelor.api;

public class URL_Links {

    public static String Base_URL = System.getProperty("garbelor.device.url", "https://device-api.example/");

    public static String getDeviceDetailsAPI = Base_URL + "bt_getDeviceDetails";
}
