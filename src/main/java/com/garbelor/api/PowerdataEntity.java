/*
 * Groups four power figures, each decoded by Gson into its own PresentPowerEntity from the keys
 * present_power, this_month, total_energy and overall_energy. Each entity carries its own value,
 * label and unit, so this class converts nothing between them.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PowerdataEntity {
    @SerializedName("present_power")
    @Expose
    private PresentPowerEntity presentPower;
    @SerializedName("this_month")
    @Expose
    private PresentPowerEntity thisMonth;
    @SerializedName("total_energy")
    @Expose
    private PresentPowerEntity totalEnergy;
    /**
     * Only this field keeps the key's snake_case spelling, so its accessors are getOverall_energy
     * and setOverall_energy. Like the other three, it is null when its key is absent.
     */
    @SerializedName("overall_energy")
    @Expose
    private PresentPowerEntity overall_energy;


    public PresentPowerEntity getOverall_energy() {
        return overall_energy;
    }

    public PresentPowerEntity getPresentPower() {
        return presentPower;
    }

    public PresentPowerEntity getThisMonth() {
        return thisMonth;
    }

    public PresentPowerEntity getTotalEnergy() {
        return totalEnergy;
    }

    public void setOverall_energy(PresentPowerEntity overall_energy) {
        this.overall_energy = overall_energy;
    }

    public void setPresentPower(PresentPowerEntity presentPower) {
        this.presentPower = presentPower;
    }

    public void setThisMonth(PresentPowerEntity thisMonth) {
        this.thisMonth = thisMonth;
    }

    public void setTotalEnergy(PresentPowerEntity totalEnergy) {
        this.totalEnergy = totalEnergy;
    }
}
