package com.garbelor.api;

import java.util.List;

import m8.a_2;
import m8.c_2;

/**
 * inverters and loggers are separate lists that are each null until set.
 */
public class GetInverterLoggerDetailsData {

    @c_2("inverters")
    @a_2
    public List<DeviceInverterList> inverters;
    @c_2("loggers")
    @a_2
    public List<LoggerList> loggers;

}
