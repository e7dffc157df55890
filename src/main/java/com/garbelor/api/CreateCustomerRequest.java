package com.garbelor.api;

import m8.a_2;
import m8.c_2;

/**
 * Every value can be set only through the constructor, and there are no getters.
 */
public class CreateCustomerRequest {


    /**
     * All eleven parameters are Strings, so two swapped arguments compile without error. Keep
     * every call site in this exact order: jobtype first, state last.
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

    @c_2("jobType")
    @a_2
    private String jobtype;
    @c_2("fname")
    @a_2
    private String fname;
    @c_2("mobile_no")
    @a_2
    private String mobileNo;
    @c_2("alt_mobile")
    @a_2
    private String altMobile;
    @c_2("email_id")
    @a_2
    private String emailId;
    @c_2("address")
    @a_2
    private String address;
    @c_2("pincode")
    @a_2
    private String pincode;
    @c_2("area")
    @a_2
    private String area;
    @c_2("city")
    @a_2
    private String city;
    @c_2("district")
    @a_2
    private String district;
    @c_2("state")
    @a_2
    private String state;

}
