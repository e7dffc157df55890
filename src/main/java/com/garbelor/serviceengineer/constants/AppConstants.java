/*
 * Holds four command strings, named for voltage, log, warranty and config requests.
 */
package com.garbelor.serviceengineer.constants;

public class AppConstants {
    public static final String LOG_DATA = "BMS=02~";
    public static final String VOLTAGE_COMMAND = "BMS=01~";
    public static final String CONFIG_COMMAND = "BMS=04~";
    public static final String WARRANTY_COMMAND = "BMS=03~";
}
