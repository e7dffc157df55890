/*
 * Gson target for an OTP reply, carrying a mobile number, an email, a status flag and an info
 * text. Each is private behind a getter and setter.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpResponse {


    @SerializedName("mobile_no")
    @Expose
    private String mobileNo;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * status is a boxed Boolean: a reply without it leaves null, so it needs a null check before
     * being treated as success or failure.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("info")
    @Expose
    private String info;

    public String getEmail() {
        return email;
    }

    public String getInfo() {
        return info;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
