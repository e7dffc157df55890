/*
 * Request body for raising a VOC job, with twenty string fields. They cover the asset serial,
 * job-sheet ids and status, and the complaint location from state down to landmark and address.
 * They also hold the VOC and location types, complaint subtype, preferred time, contact person,
 * customer id and type, a type and a job type. The constructor sets every field, and there are no
 * accessors, so an instance is fixed once built.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateVocRequest {

    @SerializedName("asset_serial_no")
    @Expose
    private String assetSerialNo;
    @SerializedName("js_case_id")
    @Expose
    private String jsCaseId;
    /**
     * job_sheet and js_status are the same keys that CRMServiceHistoryResponse and
     * CreateVocResponse read.
     */
    @SerializedName("job_sheet")
    @Expose
    private String jobSheet;
    @SerializedName("js_status")
    @Expose
    private String jsStatus;
    @SerializedName("complain_state")
    @Expose
    private String complainState;
    @SerializedName("complain_district")
    @Expose
    private String complainDistrict;
    @SerializedName("complain_city")
    @Expose
    private String complainCity;
    @SerializedName("complain_area")
    @Expose
    private String complainArea;
    @SerializedName("complain_pincode")
    @Expose
    private String complainPincode;
    @SerializedName("complain_landmark")
    @Expose
    private String complainLandmark;
    @SerializedName("complain_address")
    @Expose
    private String complainAddress;
    @SerializedName("voc_type")
    @Expose
    private String vocType;
    @SerializedName("location_type")
    @Expose
    private String locationType;
    @SerializedName("complain_sub_type")
    @Expose
    private String complainSubType;
    @SerializedName("preferd_datetime")
    @Expose
    private String preferdDatetime;
    @SerializedName("contact_person")
    @Expose
    private String contactPerson;
    @SerializedName("cust_id")
    @Expose
    private String custId;
    @SerializedName("cust_type")
    @Expose
    private String custType;
    /**
     * type and jobType are separate keys and both are sent; the field jobtype feeds jobType, not
     * type.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("jobType")
    @Expose
    private String jobtype;

    /**
     * Twenty String parameters in field-declaration order, from assetSerialNo first to jobtype
     * last. Because every parameter is a String, the compiler cannot catch two swapped arguments.
     * Default Gson leaves out the key for any null argument, so a null complainLandmark sends no
     * complain_landmark.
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
