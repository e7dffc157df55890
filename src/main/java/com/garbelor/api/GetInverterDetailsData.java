/*
 * Wraps the inverters array of a reply as a public list of InverterList, which is null when the
 * key is missing.
 */
package com.garbelor.api;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetInverterDetailsData {

    @SerializedName("inverters")
    @Expose
    public List<InverterList> inverters;

}
