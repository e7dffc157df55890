/*
 * Request body for creating a customer. The constructor takes all eleven values in one fixed order
 * and stores them, and Gson writes each under its own key. There are no accessors, so an instance
 * cannot change after construction.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateCustomerRequest {


    /**
     * Every parameter is a String, so swapping two arguments, such as city and district, still
     * compiles; match the order to the parameter list. Default Gson leaves out the key for any
     * null argument, so a null altMobile sends no alt_mobile.
     */
    public CreateCustomerRequest(String jobtype, String fname, String mobileNo, String altMobile, String emailId, String address, String pincode, String area, String city, String district, String state) {

        this.jobtype = jobtype;
        this.fname = fname;
        this.mobileNo = mobileNo;
        this.altMobile = altMobile;
        this.emailId = emailId;
        this.address = address;
        this.pincode = pincode;
        this.area = area;
        this.city = city;
        this.district = district;
        this.state = state;

    }

    /**
     * Written as jobType, the same key that CRMServiceHistoryRequest and CreateVocRequest use for
     * their job type.
     */
    @SerializedName("jobType")
    @Expose
    private String jobtype;
    @SerializedName("fname")
    @Expose
    private String fname;
    @SerializedName("mobile_no")
    @Expose
    private String mobileNo;
    @SerializedName("alt_mobile")
    @Expose
    private String altMobile;
    @SerializedName("email_id")
    @Expose
    private String emailId;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("area")
    @Expose
    private String area;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("state")
    @Expose
    private String state;

}
