/*
 * Gson target for one inverter record, mapping snake_case JSON keys onto fields. Some fields are
 * public and read directly, while the rest are private behind getters and setters.
 * getInverterSerialnumber and getCreatedOn also read public fields. Every value, including power,
 * price and capacity, arrives as a String, so any arithmetic needs parsing by the caller. The two
 * flags are boxed Booleans that stay null when their keys are missing.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Inverter {

    /**
     * name, prodUserId and email are public and have no accessors, so code reads and writes these
     * fields directly.
     */
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("prod_user_id")
    @Expose
    public String prodUserId;
    @SerializedName("email")
    @Expose
    public String email;
    /**
     * The fields from product_no through brand are private and are reached only through the
     * getters and setters below.
     */
    @SerializedName("product_no")
    @Expose
    private String productNo;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_type")
    @Expose
    private String productType;
    @SerializedName("product_category")
    @Expose
    private String productCategory;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("created_on")
    @Expose
    public String createdOn;
    /**
     * current_power and daily come through as text, not numbers, so totals or comparisons need
     * conversion first.
     */
    @SerializedName("current_power")
    @Expose
    public String currentPower;
    @SerializedName("daily")
    @Expose
    public String daily;
    @SerializedName("product_wifi")
    @Expose
    public String productWifi;
    /**
     * The key inv_serial_number lands in a field spelled inverterSerialnumber, and its getter
     * keeps that spelling. There is no setter, so writes go to the public field.
     */
    @SerializedName("inv_serial_number")
    @Expose
    public String inverterSerialnumber;
    /**
     * Boxed Booleans: an absent key yields null, so Boolean.TRUE.equals(...) reads them without
     * risking an unboxing exception.
     */
    @SerializedName("is_inverter_swapped")
    @Expose
    public Boolean is_inverter_swapped;
    @SerializedName("is_connected")
    @Expose
    public Boolean is_connected;
    @SerializedName("plant_capacity")
    @Expose
    public String plantCapacity;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("city")
    @Expose
    public String city;
    @SerializedName("state")
    @Expose
    public String state;
    @SerializedName("pincode")
    @Expose
    public String pincode;
    @SerializedName("plant_type")
    @Expose
    public String plantType;
    @SerializedName("price")
    @Expose
    public String price;
    @SerializedName("property_type")
    @Expose
    public String propertyType;



    public String getBrand() {
        return brand;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getInverterSerialnumber() {
        return inverterSerialnumber;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getProductType() {
        return productType;
    }

    public String getStatus() {
        return status;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }


    public void setStatus(String status) {
        this.status = status;
    }
}
