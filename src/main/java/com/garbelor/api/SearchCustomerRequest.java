/*
 * Request body for a customer search. The constructor sets all five fields at once, and since
 * there are no getters or setters the values are only read back when Gson serializes the object.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchCustomerRequest {

    public SearchCustomerRequest(String jobType, String type, String cust_type, String search_type, String keyword) {
        this.jobType = jobType;
        this.type = type;
        this.cust_type = cust_type;
        this.search_type = search_type;
        this.keyword = keyword;
    }

    @SerializedName("jobType")
    @Expose
    private String jobType ;
    @SerializedName("type")
    @Expose
    private String type ;
    /**
     * cust_type and search_type keep their snake_case spellings as both field name and JSON key.
     */
    @SerializedName("cust_type")
    @Expose
    private String cust_type ;
    @SerializedName("search_type")
    @Expose
    private String search_type ;
    @SerializedName("keyword")
    @Expose
private String keyword ;

}
