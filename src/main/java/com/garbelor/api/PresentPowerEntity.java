/*
 * Holds one displayed figure as three strings: the power value, its label and its unit. Formatting
 * and any numeric use of power are left to the caller, since nothing here is parsed.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PresentPowerEntity {
    @SerializedName("power")
    @Expose
    private String power;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("unit")
    @Expose
    private String unit;

    public String getLabel() {
        return label;
    }

    public String getPower() {
        return power;
    }

    public String getUnit() {
        return unit;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
