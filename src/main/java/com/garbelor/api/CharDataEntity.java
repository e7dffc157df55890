/*
 * One chart point: a day label, a power value and its unit, read from the keys day, power and
 * unit.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CharDataEntity {
    @SerializedName("day")
    @Expose
    private String day;
    @SerializedName("power")
    @Expose
    private float power;
    @SerializedName("unit")
    @Expose
    private String unit;

    public String getDay() {
        return day;
    }

    public float getPower() {
        return power;
    }

    public String getUnit() {
        return unit;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * The int argument widens to float when assigned. Gson sets the field directly, not through
     * this setter, so parsed values such as 2.5 keep their fraction.
     */
    public void setPower(int power) {
        this.power = power;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }


}
