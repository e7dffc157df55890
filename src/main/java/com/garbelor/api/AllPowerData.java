/*
 * Gson model of the totals carried under "data" in AllPowerDataResponse.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllPowerData {
    /**
     * The counts are boxed Integers, so a missing count stays null, and unboxing it into an int
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("total_online")
    public Integer totalOnline;
    @Expose
    @SerializedName("total_offline")
    public Integer totalOffline;
    @Expose
    @SerializedName("total_systems")
    public Integer totalSystems;
    /**
     * Power, production, percentage and capacity figures arrive as Strings and must be parsed
     * before any arithmetic.
     */
    @Expose
    @SerializedName("total_power")
    public String totalPower;
    @Expose
    @SerializedName("updated_date")
    public String updatedDate;
    @Expose
    @SerializedName("daily_production")
    public String dailyProduction;
    @Expose
    @SerializedName("monthly_production")
    public String monthlyProduction;
    @Expose
    @SerializedName("yearly_production")
    public String yearlyProduction;
    @Expose
    @SerializedName("total_production")
    public String totalProduction;
    @Expose
    @SerializedName("power_percentage")
    public String powerPercentage;
    @Expose
    @SerializedName("installed_capacity")
    public String installedCapacity;

}
