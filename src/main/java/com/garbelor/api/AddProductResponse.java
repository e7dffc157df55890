/*
 * Gson model for the reply to ApiService.addProduct(entryPoint, body); any string field missing
 * from the JSON stays null.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddProductResponse {

    @Expose
    @SerializedName("job_sheet")
    private String jobSheet;

    @Expose
    @SerializedName("js_case_id")
    private String jsCaseId;
    @Expose
    @SerializedName("message")
    private String  message;

    /**
     * status is an int, so a missing status reads as 0, and a non-integer JSON value makes parsing
     * fail.
     */
    @Expose
    @SerializedName("status")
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
