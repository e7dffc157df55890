package com.garbelor.api;

import m8.a_2;
import m8.c_2;

import xd.w_2;

/**
 * All fields are private with no getters or setters, so the constructor is the only place values
 * are set.
 */
public class AddProductRequest {

    /**
     * Takes fifteen String parameters in an order that differs from the field order, so swapped
     * arguments still compile. customerId is stored in custId.
     */
    public AddProductRequest(String product_sap_code,String distname, String dealerId,String warrantyStatus,String warrantyEndDate,
                             String warrantyStartDate,String purchase_date,String productSubTypeId,String productTypeId,String productType,
                             String custType,String assetSerialNo,String customerId, String type, String jobtype, w_2.c_2 productImg1, w_2.c_2 wtyCard, w_2.c_2 purchage_invoice) {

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

    @a_2
    @c_2("product_sap_code")
    private String productSapCode;
    @a_2
    @c_2("product_img1")
    private w_2.c_2 productImg1;
    @a_2
    @c_2("wty_card")
    private w_2.c_2 wtyCard;


    /**
     * The string "purchage_invoice" stands as written. Keep it unchanged if the field is renamed.
     */
    @a_2
    @c_2("purchage_invoice")
    private w_2.c_2 purchageInvoice;


    @a_2
    @c_2("distName")
    private String distname;
    @a_2
    @c_2("dealer_id")
    private String dealerId;
    @a_2
    @c_2("warranty_status")
    private String warrantyStatus;

    @a_2
    @c_2("warranty_end_date")
    private String warrantyEndDate;
    @a_2
    @c_2("warranty_start_date")
    private String warrantyStartDate;

    @a_2
    @c_2("purchase_date")
    private String purchaseDate;
    @a_2
    @c_2("product_sub_type_id")
    private String productSubTypeId;

    @a_2
    @c_2("product_type_id")
    private String productTypeId;

    @a_2
    @c_2("product_type")
    private String productType;
    @a_2
    @c_2("cust_type")
    private String custType;
    @a_2
    @c_2("asset_serial_no")
    private String assetSerialNo;
    @a_2
    @c_2("cust_id")
    private String custId;

    @a_2
    @c_2("type")
    private String type;

    @a_2
    @c_2("jobType")
    private String jobtype;

}
