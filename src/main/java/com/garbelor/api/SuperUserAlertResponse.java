/*
 * Gson model for a super-user alert reply whose public fields are read directly. Each field is
 * null when its key is missing.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuperUserAlertResponse {

    @SerializedName("credit_available")
    @Expose
    public Boolean creditAvailable;

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("success")
    @Expose
    public Boolean success;

}
