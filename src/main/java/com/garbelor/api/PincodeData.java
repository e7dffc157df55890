package com.garbelor.api;

import m8.Expose;
import m8.SerializedName;

/**
 * Capitalised field names map to lowercase keys through the annotations.
 */
public class PincodeData {
    @SerializedName("state")
    @Expose
    public  String State;
    @SerializedName("city")
    @Expose
    public  String City;
}
