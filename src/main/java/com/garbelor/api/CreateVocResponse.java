package com.garbelor.api;

import m8.a_2;
import m8.c_2;

/**
 * status is a primitive int, so a value that is never set reads as 0, the same as a real zero.
 */
public class CreateVocResponse {

    @c_2("job_sheet")
    @a_2
    private String jobSheet;
    @c_2("message")
    @a_2
    private String message;
    @c_2("status")
    @a_2
    private int status;

    public String getJobSheet() {
        return jobSheet;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setJobSheet(String jobSheet) {
        this.jobSheet = jobSheet;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
