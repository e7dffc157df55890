/*
 * Gson target for a customer search reply, holding a CustinfoEntity, a customer type string, a
 * message and a numeric status, each with a getter and setter.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchCustomerResponse {
    @SerializedName("custinfo")
    @Expose
    private CustinfoEntity custinfo;
    /**
     * The key is spelled "custumer_type"; the accessors use the same spelling.
     */
    @SerializedName("custumer_type")
    @Expose
    private String custumerType;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * status is a primitive int, so a reply without the key reads as 0 rather than null, and an
     * absent status cannot be told apart from a real 0.
     */
    @SerializedName("status")
    @Expose
    private int status;

    public CustinfoEntity getCustinfo() {
        return custinfo;
    }

    public String getCustumerType() {
        return custumerType;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setCustinfo(CustinfoEntity custinfo) {
        this.custinfo = custinfo;
    }

    public void setCustumerType(String custumerType) {
        this.custumerType = custumerType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
