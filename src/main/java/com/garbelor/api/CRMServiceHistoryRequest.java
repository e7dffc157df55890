package com.garbelor.api;

import m8.a_2;
import m8.c_2;

/**
 * Both constructor arguments are Strings, so passing them in the wrong order still compiles.
 */
public class CRMServiceHistoryRequest {

    @c_2("jobType")
    @a_2
    private String jobType;
    @c_2("serial_num")
    @a_2
    private String serialNum;

    public CRMServiceHistoryRequest(String jobType, String serialNum) {
        this.jobType = jobType;
        this.serialNum = serialNum;
    }
}
