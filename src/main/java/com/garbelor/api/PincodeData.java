/*
 * Holds the state and city from a pincode lookup. The public fields are capitalised but map to the
 * lowercase keys state and city.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PincodeData {
    @SerializedName("state")
    @Expose
    public  String State;
    @SerializedName("city")
    @Expose
    public  String City;
}
