/*
 * Gson model for one device row, read from the "productname" and "serialnumber" keys. The accessor
 * names use different casing, which has no effect on parsing because Gson fills the fields
 * directly.
 */
package com.garbelor.serviceengineer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceListItems {
    @Expose
    @SerializedName("productname")
    private String productname;

    @Expose
    @SerializedName("serialnumber")
    private String serialnumber;

    public String getProductName() {
        return productname;
    }

    public String getSerialNumber() {
        return serialnumber;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setSerialNumber(String serialnumber) {
        this.serialnumber = serialnumber;
    }
}
