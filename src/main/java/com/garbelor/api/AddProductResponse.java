package com.garbelor.api;

import m8.a_2;
import m8.c_2;

public class AddProductResponse {

    @a_2
    @c_2("job_sheet")
    private String jobSheet;

    @a_2
    @c_2("js_case_id")
    private String jsCaseId;
    @a_2
    @c_2("message")
    private String  message;

    /**
     * This is a primitive int, so it reads 0 when never set. A real 0 cannot be told apart from a
     * missing value.
     */
    @a_2
    @c_2("status")
    private int status;


    public String getJobSheet() {
        return jobSheet;
    }

    public void setJobSheet(String jobSheet) {
        this.jobSheet = jobSheet;
    }

    public String getJsCaseId() {
        return jsCaseId;
    }

    public void setJsCaseId(String jsCaseId) {
        this.jsCaseId = jsCaseId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
