package com.garbelor.api;

import m8.a_2;
import m8.c_2;

/**
 * The single String constructor argument is the only way to set the value.
 */
public class GetDeviceTypeRequest {

    @c_2("logger_serial_no")
    @a_2
    private String loggerSerialNo;

    public GetDeviceTypeRequest(String loggerSerialNo) {
        this.loggerSerialNo = loggerSerialNo;
    }
}
