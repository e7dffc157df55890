package com.garbelor.api;

import m8.a_2;
import m8.c_2;

public class AllPowerData {
    /**
     * The counts are boxed Integer and may be null. Unboxing a null into an int throws
     * NullPointerException.
     */
    @a_2
    @c_2("total_online")
    public Integer totalOnline;
    @a_2
    @c_2("total_offline")
    public Integer totalOffline;
    @a_2
    @c_2("total_systems")
    public Integer totalSystems;
    /**
     * Power and production figures are Strings and must be parsed before doing arithmetic.
     */
    @a_2
    @c_2("total_power")
    public String totalPower;
    @a_2
    @c_2("updated_date")
    public String updatedDate;
    @a_2
    @c_2("daily_production")
    public String dailyProduction;
    @a_2
    @c_2("monthly_production")
    public String monthlyProduction;
    @a_2
    @c_2("yearly_production")
    public String yearlyProduction;
    @a_2
    @c_2("total_production")
    public String totalProduction;
    @a_2
    @c_2("power_percentage")
    public String powerPercentage;
    @a_2
    @c_2("installed_capacity")
    public String installedCapacity;

}
