/*
 * Reply to VOC creation, carrying the resulting job_sheet, a message and an int status.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateVocResponse {

    @SerializedName("job_sheet")
    @Expose
    private String jobSheet;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Primitive, so a missing status reads as 0; jobSheet and message stay null when their keys
     * are absent.
     */
    @SerializedName("status")
    @Expose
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
