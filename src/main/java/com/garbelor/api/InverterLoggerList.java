/*
 * Gson target that pairs a logger number with an inverter number, alongside owner id, production
 * figures and a label. All fields are public, with no accessors.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InverterLoggerList {

    /**
     * The logger's number as text, as LoggerList maps the same key.
     */
    @SerializedName("logger_no")
    @Expose
    public String loggerNo;
    @SerializedName("inverter_no")
    @Expose
    public String inverterNo;
    @SerializedName("prod_user_id")
    @Expose
    public String prodUserId;
    /**
     * production and daily are text, so any sums or comparisons need parsing by the caller.
     */
    @SerializedName("production")
    @Expose
    public String production;
    /**
     * Boxed, so it is null when the is_connected key is missing.
     */
    @SerializedName("is_connected")
    @Expose
    public Boolean isConnected;
    @SerializedName("label")
    @Expose
    public String label;
    @SerializedName("daily")
    @Expose
    public String daily;
}
