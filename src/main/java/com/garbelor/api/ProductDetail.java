/*
 * Gson target for a customer's product record, holding an identifier, email, mobile number, a list
 * of product numbers and one InverterDetail per entry under the key inverterDetail.
 */
package com.garbelor.api;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDetail {

    /**
     * The three strings start as empty strings, so when Gson builds the object through the
     * implicit no-argument constructor, a reply lacking these keys yields "" from the getters
     * instead of null.
     */
    @SerializedName("_id")
    @Expose
    private String id = "" ;
    @SerializedName("email")
    @Expose
    private String email = "";
    @SerializedName("mobile_no")
    @Expose
    private String mobileNo  = "";
    /**
     * The two lists start as null and stay null when their keys are missing.
     */
    @SerializedName("product_no")
    @Expose
    private List<String> productNo = null;
    @SerializedName("inverterDetail")
    @Expose
    private List<InverterDetail> inverterDetail = null;

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public List<InverterDetail> getInverterDetail() {
        return inverterDetail;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public List<String> getProductNo() {
        return productNo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInverterDetail(List<InverterDetail> inverterDetail) {
        this.inverterDetail = inverterDetail;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setProductNo(List<String> productNo) {
        this.productNo = productNo;
    }
}
