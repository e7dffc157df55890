/*
 * Holds a product-registration request and turns it into a multipart form. The constructor fills
 * every field at once. toMultipart then has Gson turn the plain String fields into a JSON tree,
 * which supplies the form field names from @SerializedName, and appends the three file parts after
 * them. The file fields are transient, which is what keeps Gson from putting them in that tree.
 */
package com.garbelor.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

import okhttp3.MultipartBody;

public class AddProductRequest {

    /**
     * Each parameter goes to exactly one field; customerId is stored as custId and so is sent as
     * "cust_id". All fifteen text parameters are Strings, so swapped arguments still compile.
     */
    public AddProductRequest(String product_sap_code,String distname, String dealerId,String warrantyStatus,String warrantyEndDate,
                             String warrantyStartDate,String purchase_date,String productSubTypeId,String productTypeId,String productType,
                             String custType,String assetSerialNo,String customerId, String type, String jobtype, MultipartBody.Part productImg1, MultipartBody.Part wtyCard, MultipartBody.Part purchage_invoice) {

        this.productSapCode = product_sap_code;
        this.productImg1 = productImg1;
        this.wtyCard=wtyCard;
        this.purchageInvoice=purchage_invoice;
        this.distname=distname;
        this.dealerId=dealerId;
        this.warrantyStatus=warrantyStatus;
        this.warrantyEndDate=warrantyEndDate;
        this.warrantyStartDate=warrantyStartDate;
        this.purchaseDate=purchase_date;
        this.productSubTypeId=productSubTypeId;
        this.productTypeId=productTypeId;
        this.productType=productType;
        this.custType=custType;
        this.assetSerialNo=assetSerialNo;
        this.custId=customerId;
        this.type=type;
        this.jobtype=jobtype;



    }

    @Expose
    @SerializedName("product_sap_code")
    private String productSapCode;
    // The three files are parts of the multipart form (toMultipart), not text fields.
    @Expose
    @SerializedName("product_img1")
    private transient MultipartBody.Part productImg1;
    @Expose
    @SerializedName("wty_card")
    private transient MultipartBody.Part wtyCard;


    /**
     * The server's form field is spelled "purchage_invoice".
     */
    @Expose
    @SerializedName("purchage_invoice")
    private transient MultipartBody.Part purchageInvoice;


    @Expose
    @SerializedName("distName")
    private String distname;
    @Expose
    @SerializedName("dealer_id")
    private String dealerId;
    @Expose
    @SerializedName("warranty_status")
    private String warrantyStatus;

    @Expose
    @SerializedName("warranty_end_date")
    private String warrantyEndDate;
    @Expose
    @SerializedName("warranty_start_date")
    private String warrantyStartDate;

    @Expose
    @SerializedName("purchase_date")
    private String purchaseDate;
    @Expose
    @SerializedName("product_sub_type_id")
    private String productSubTypeId;

    @Expose
    @SerializedName("product_type_id")
    private String productTypeId;

    @Expose
    @SerializedName("product_type")
    private String productType;
    @Expose
    @SerializedName("cust_type")
    private String custType;
    @Expose
    @SerializedName("asset_serial_no")
    private String assetSerialNo;
    @Expose
    @SerializedName("cust_id")
    private String custId;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("jobType")
    private String jobtype;

    /**
     * The request as the multipart form it is sent in: each text field under its serialized name,
     * then the product image, warranty card and invoice files.
     */
    public MultipartBody toMultipart() {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // new Gson() uses default settings, so @Expose is not enforced and null fields are
        // omitted: a null text argument drops that field from the form instead of sending an empty
        // value. Each value is a JSON string primitive, which getAsString returns unchanged.
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(this).getAsJsonObject().entrySet()) {
            form.addFormDataPart(field.getKey(), field.getValue().getAsString());
        }
        // addPart throws on a null part, so toMultipart needs all three file arguments to be set.
        return form.addPart(productImg1).addPart(wtyCard).addPart(purchageInvoice).build();
    }

}
