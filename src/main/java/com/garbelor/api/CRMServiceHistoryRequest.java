/*
 * Request body for a service-history lookup, holding a job type and a serial number that Gson
 * writes under the keys jobType and serial_num.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CRMServiceHistoryRequest {

    @SerializedName("jobType")
    @Expose
    private String jobType;
    @SerializedName("serial_num")
    @Expose
    private String serialNum;

    public CRMServiceHistoryRequest(String jobType, String serialNum) {
        this.jobType = jobType;
        this.serialNum = serialNum;
    }
}
