/*
 * Response body of a service-history lookup that Gson fills from the keys job_sheet, js_status and
 * msg. Any key missing from the reply leaves its field null, and the accessors only read and write
 * these fields.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CRMServiceHistoryResponse {

    @SerializedName("job_sheet")
    @Expose
    private String jobSheet;
    @SerializedName("js_status")
    @Expose
    private String jsStatus;
    @SerializedName("msg")
    @Expose
    private String message;

    public String getJobSheet() {
        return jobSheet;
    }

    public String getJsStatus() {
        return jsStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setJobSheet(String jobSheet) {
        this.jobSheet = jobSheet;
    }

    public void setJsStatus(String jsStatus) {
        this.jsStatus = jsStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
