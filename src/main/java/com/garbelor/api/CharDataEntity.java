package com.garbelor.api;

import m8.a_2;
import m8.c_2;

/**
 * power is a float, but its setter takes an int, which widens on assignment.
 */
public class CharDataEntity {
    @c_2("day")
    @a_2
    private String day;
    @c_2("power")
    @a_2
    private float power;
    @c_2("unit")
    @a_2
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
     * Only whole values can be stored through this setter; for example, 1234 is kept as 1234.0.
     */
    public void setPower(int power) {
        this.power = power;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }


}
