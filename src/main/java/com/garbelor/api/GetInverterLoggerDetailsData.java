/*
 * Holds two arrays from one reply: inverters as DeviceInverterList entries and loggers as
 * LoggerList entries. Each is a public list that is null when its key is absent.
 */
package com.garbelor.api;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetInverterLoggerDetailsData {

    @SerializedName("inverters")
    @Expose
    public List<DeviceInverterList> inverters;
    @SerializedName("loggers")
    @Expose
    public List<LoggerList> loggers;

}
