/*
 * Request body holding a single logger serial number, sent under the key logger_serial_no.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDeviceTypeRequest {

    @SerializedName("logger_serial_no")
    @Expose
    private String loggerSerialNo;

    public GetDeviceTypeRequest(String loggerSerialNo) {
        this.loggerSerialNo = loggerSerialNo;
    }
}
