/*
 * Gson target for one logger row: the logger number, the owning user id, a category, a label and a
 * boxed connection flag that is null when absent. All fields are public, with no accessors.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoggerList {

    @SerializedName("logger_no")
    @Expose
    public String loggerNo;
    @SerializedName("prod_user_id")
    @Expose
    public String prodUserId;
    @SerializedName("is_connected")
    @Expose
    public Boolean isConnected;
    @SerializedName("product_category")
    @Expose
    public String productCategory;
    @SerializedName("label")
    @Expose
    public String label;
}
