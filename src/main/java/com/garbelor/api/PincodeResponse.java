/*
 * Wraps a pincode lookup reply around PincodeData, with integer error and success codes.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PincodeResponse {
    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("data")
    @Expose
    public PincodeData PincodeData;

    @SerializedName("error")
    @Expose
    public Integer error;

    /**
     * The key success fills the field named Status, an Integer that is null when the key is
     * absent.
     */
    @SerializedName("success")
    @Expose
    public Integer Status;

}
