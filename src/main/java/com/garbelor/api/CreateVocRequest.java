package com.garbelor.api;

import m8.a_2;
import m8.c_2;

/**
 * Holds twenty Strings that are set only by the constructor and cannot be read back.
 */
public class CreateVocRequest {

    @c_2("asset_serial_no")
    @a_2
    private String assetSerialNo;
    @c_2("js_case_id")
    @a_2
    private String jsCaseId;
    @c_2("job_sheet")
    @a_2
    private String jobSheet;
    @c_2("js_status")
    @a_2
    private String jsStatus;
    @c_2("complain_state")
    @a_2
    private String complainState;
    @c_2("complain_district")
    @a_2
    private String complainDistrict;
    @c_2("complain_city")
    @a_2
    private String complainCity;
    @c_2("complain_area")
    @a_2
    private String complainArea;
    @c_2("complain_pincode")
    @a_2
    private String complainPincode;
    @c_2("complain_landmark")
    @a_2
    private String complainLandmark;
    @c_2("complain_address")
    @a_2
    private String complainAddress;
    @c_2("voc_type")
    @a_2
    private String vocType;
    @c_2("location_type")
    @a_2
    private String locationType;
    @c_2("complain_sub_type")
    @a_2
    private String complainSubType;
    @c_2("preferd_datetime")
    @a_2
    private String preferdDatetime;
    @c_2("contact_person")
    @a_2
    private String contactPerson;
    @c_2("cust_id")
    @a_2
    private String custId;
    @c_2("cust_type")
    @a_2
    private String custType;
    @c_2("type")
    @a_2
    private String type;
    @c_2("jobType")
    @a_2
    private String jobtype;

    /**
     * Argument order is the only thing that ties each value to its field, because every parameter
     * is a String. Swapping complainCity and complainArea, for example, compiles and goes
     * unnoticed. type and jobtype are separate values. preferdDatetime is kept as text, so its
     * format is the caller's choice.
     */
    public CreateVocRequest(String assetSerialNo, String jsCaseId, String jobSheet, String jsStatus, String complainState, String complainDistrict, String complainCity, String complainArea, String complainPincode, String complainLandmark, String complainAddress, String vocType, String locationType, String complainSubType, String preferdDatetime, String contactPerson, String custId, String custType, String type, String jobtype) {

        this.assetSerialNo = assetSerialNo;
        this.jsCaseId = jsCaseId;
        this.jobSheet = jobSheet;
        this.jsStatus = jsStatus;
        this.complainState = complainState;
        this.complainDistrict = complainDistrict;
        this.complainCity = complainCity;
        this.complainArea = complainArea;
        this.complainPincode = complainPincode;
        this.complainLandmark = complainLandmark;
        this.complainAddress = complainAddress;
        this.vocType = vocType;
        this.locationType = locationType;
        this.complainSubType = complainSubType;
        this.preferdDatetime = preferdDatetime;
        this.contactPerson = contactPerson;
        this.custId = custId;
        this.custType = custType;
        this.type = type;
        this.jobtype = jobtype;
    }

}
