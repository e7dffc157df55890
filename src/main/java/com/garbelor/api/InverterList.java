/*
 * Gson target for one row of an inverter listing. All fields are public and have no accessors, so
 * callers read them directly. It shares many keys with Inverter but adds customer_name and phone,
 * and it keeps current_power under its snake_case field name. The two flags are boxed Booleans
 * that are null when their keys are absent.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InverterList {



    /**
     * The serial number uses the key inv_serial_number, the same key that Inverter maps to its
     * inverterSerialnumber field.
     */
    @SerializedName("inv_serial_number")
    @Expose
    public String invSerialNumber;

    @SerializedName("customer_name")
    @Expose
    public String customerName;

    @SerializedName("prod_user_id")
    @Expose
    public String prodUserId;

    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("status")
    @Expose
    public String status;


    @SerializedName("created_on")
    @Expose
    public String createdOn;

    @SerializedName("current_power")
    @Expose
    public String current_power;

    @SerializedName("product_id")
    @Expose
    public String productId;

    @SerializedName("product_category")
    @Expose
    public String productCategory;

    @SerializedName("product_type")
    @Expose
    public String productType;

    @SerializedName("product_name")
    @Expose
    public String productName;

    @SerializedName("product_no")
    @Expose
    public String productNo;

    @SerializedName("phone")
    @Expose
    public String phone;

    @SerializedName("brand")
    @Expose
    public String brand;

    @SerializedName("daily")
    @Expose
    public String daily;

    @SerializedName("plant_capacity")
    @Expose
    public String plantCapacity;

    @SerializedName("product_wifi")
    @Expose
    public String productWifi;

    /**
     * These fields are named isInverterSwapped and isConnected here, while Inverter spells the
     * same keys with underscores as field names.
     */
    @SerializedName("is_inverter_swapped")
    @Expose
    public Boolean isInverterSwapped;

    @SerializedName("is_connected")
    @Expose
    public Boolean isConnected;




}
