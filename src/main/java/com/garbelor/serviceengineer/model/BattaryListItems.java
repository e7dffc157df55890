/*
 * Gson model for one product row, mapping the JSON keys named in each annotation onto string
 * fields with plain getters and setters. A DeviceList holds a list of these.
 * SolarInverterListServiceAdapter shows the nickname and product number and passes number,
 * nickname and type to the dashboard.
 */
package com.garbelor.serviceengineer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BattaryListItems {
    /**
     * Gson fills fields by reflection through the SerializedName keys, so renaming a getter or
     * setter does not affect parsing.
     */
    @Expose
    @SerializedName("created_on")
    private String created_on;

    @Expose
    @SerializedName("product_id")
    private String product_id;

    @Expose
    @SerializedName("product_name")
    private String product_name;

    /**
     * Shown in the row's serial-number field and sent as the "prodNo" extra.
     */
    @Expose
    @SerializedName("product_no")
    private String product_no;

    /**
     * Shown as the row's product name and sent as the "prodName" extra.
     */
    @Expose
    @SerializedName("product_nick_name")
    private String product_nick_name;

    @Expose
    @SerializedName("status")
    private String status;




    /**
     * Sent only as the "prodType" extra when the row is tapped.
     */
    @Expose
    @SerializedName("product_type")
    private String product_type;

    public String getCreated_on() {
        return created_on;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {

        return product_name;
    }

    public String getProduct_no() {
        return product_no;
    }

    public String getProduct_nick_name() {
        return product_nick_name;
    }

    public String getStatus() {
        return status;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }

    public void setProduct_nick_name(String product_nick_name) {
        this.product_nick_name = product_nick_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }
}
