package com.garbelor.api;

import m8.a_2;
import m8.c_2;

/**
 * All three fields are Strings and stay null until set. Check each one for null before reading it.
 */
public class CRMServiceHistoryResponse {

    @c_2("job_sheet")
    @a_2
    private String jobSheet;
    @c_2("js_status")
    @a_2
    private String jsStatus;
    @c_2("msg")
    @a_2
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
