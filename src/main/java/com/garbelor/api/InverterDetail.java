/*
 * Gson target for one detailed inverter reading, held as an element of ProductDetail's
 * inverterDetail list. Each of its 30 fields is a String, including voltages, ampere-hours, timers
 * and mode flags, so nothing is parsed or range-checked here and callers convert the text
 * themselves. Every private field, whatever its spelling, has a camelCase getter and setter.
 * is_connected alone is public and has no accessors.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InverterDetail {

    /**
     * The serial number comes from the key inv_serial_no, while Inverter and InverterList read
     * their serial from a different key, inv_serial_number.
     */
    @SerializedName("inv_serial_no")
    @Expose
    private String invSerialNo;
    @SerializedName("battery_volt")
    @Expose
    private String batteryVolt;
    /**
     * The low and high mains voltages arrive as two independent strings, and nothing here relates
     * one to the other.
     */
    @SerializedName("mains_volt_low")
    @Expose
    private String mainsVoltLow;
    @SerializedName("mains_volt_high")
    @Expose
    private String mainsVoltHigh;
    @SerializedName("output_volt")
    @Expose
    private String outputVolt;
    @SerializedName("total_load")
    @Expose
    private String totalLoad;
    @SerializedName("backup_time_inHour")
    @Expose
    private String backupTime;
    @SerializedName("input_main_volt")
    @Expose
    private String inputMainVolt;
    /**
     * battery_ah_out and battery_ah map to batteryAhOut and batteryAh, which are separate fields
     * read by getBatteryAhOut and getBatteryAh respectively.
     */
    @SerializedName("battery_ah_out")
    @Expose
    private String batteryAhOut;
    @SerializedName("battery_ah")
    @Expose
    private String batteryAh;
    @SerializedName("battery_charging_status")
    @Expose
    private String batteryChargingStatus;
    /**
     * Unlike the Boolean is_connected in Inverter, InverterList, LoggerList and
     * InverterLoggerList, this one is a String. It must be compared as text, and it is a public
     * field with no getter or setter.
     */
    @SerializedName("is_connected")
    @Expose
    public String is_connected;
    /**
     * The record identifier comes from the key _id, the same key ProductDetail uses for its own
     * id.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * This key and lastQuickChargeDate use camelCase, unlike the snake_case keys around them.
     */
    @SerializedName("lastUpdatedDate")
    @Expose
    private String lastUpdatedDate;
    /**
     * This is the charging current as reported, a different key from select_charging_current
     * further down. Each has its own getter and setter.
     */
    @SerializedName("battery_charging_current")
    @Expose
    private String batteryChargingCurrent;
    /**
     * Fields such as this one keep the key's snake_case spelling, while their accessors use
     * camelCase, so battery_charging_ah is read with getBatteryChargingAh and written with
     * setBatteryChargingAh.
     */
    @SerializedName("battery_charging_ah")
    @Expose
    private String battery_charging_ah;
    @SerializedName("battery_discharging_ah")
    @Expose
    private String battery_discharging_ah;
    @SerializedName("battery_status")
    @Expose
    private String battery_status;
    @SerializedName("battery_type")
    @Expose
    private String battery_type;
    /**
     * The mode and status values from here down are raw strings with no enum or lookup, so their
     * meanings are left to whoever reads them.
     */
    @SerializedName("beep_sound_status")
    @Expose
    private String beep_sound_status;
    @SerializedName("ups_inv_mode")
    @Expose
    private String ups_inv_mode;
    @SerializedName("current_operation_mode")
    @Expose
    private String current_operation_mode;
    /**
     * The fault code is kept exactly as received, and no translation to a message happens in this
     * class.
     */
    @SerializedName("fault_code")
    @Expose
    private String  fault_code;
    @SerializedName("schedule_stop_timer")
    @Expose
    private String  schedule_stop_timer;
    @SerializedName("quick_charge_mode")
    @Expose
    private String  quick_charge_mode;
    /**
     * Like lastUpdatedDate, this date stays unparsed text, with no date format or time zone
     * applied here.
     */
    @SerializedName("lastQuickChargeDate")
    @Expose
    private String  lastQuickChargeDate;
    @SerializedName("select_charging_current")
    @Expose
    private String  select_charging_current;
@SerializedName("vacation_mode")
    @Expose
    private String  vacation_mode;
@SerializedName("water_level_low_indication")
    @Expose
    private String  water_level_low_indication;
    @SerializedName("inv_on_low_mains")
    @Expose
    private String  inv_on_low_mains;

    /**
     * The getters below are ordered alphabetically rather than by field, and each returns the
     * stored string, which is null when the key was absent.
     */
    public String getBackupTime() {
        return backupTime;
    }

    public String getBatteryAh() {
        return batteryAh;
    }

    public String getBatteryAhOut() {
        return batteryAhOut;
    }

    public String getBatteryChargingAh() {
        return battery_charging_ah;
    }

    public String getBatteryChargingCurrent() {
        return batteryChargingCurrent;
    }

    public String getBatteryChargingStatus() {
        return batteryChargingStatus;
    }

    public String getBatteryDischargingAh() {
        return battery_discharging_ah;
    }

    public String getBatteryStatus() {
        return battery_status;
    }

    public String getBatteryType() {
        return battery_type;
    }

    public String getBatteryVolt() {
        return batteryVolt;
    }

    public String getBeepSoundStatus() {
        return beep_sound_status;
    }

    public String getCurrentOperationMode() {
        return current_operation_mode;
    }

    public String getFaultCode() {
        return fault_code;
    }

    public String getId() {
        return id;
    }

    public String getInputMainVolt() {
        return inputMainVolt;
    }

    public String getInvOnLowMains() {
        return inv_on_low_mains;
    }

    public String getInvSerialNo() {
        return invSerialNo;
    }

    public String getLastQuickChargeDate() {
        return lastQuickChargeDate;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public String getMainsVoltHigh() {
        return mainsVoltHigh;
    }

    public String getMainsVoltLow() {
        return mainsVoltLow;
    }

    public String getOutputVolt() {
        return outputVolt;
    }

    public String getQuickChargeMode() {
        return quick_charge_mode;
    }

    public String getScheduleStopTimer() {
        return schedule_stop_timer;
    }

    public String getSelectChargingCurrent() {
        return select_charging_current;
    }

    public String getTotalLoad() {
        return totalLoad;
    }

    public String getUpsInvMode() {
        return ups_inv_mode;
    }

    public String getVacationMode() {
        return vacation_mode;
    }

    public String getWaterLevelLowIndication() {
        return water_level_low_indication;
    }

    /**
     * The setters store the argument as given, including null, with no trimming or validation.
     * Gson fills the fields by reflection and does not call them.
     */
    public void setBackupTime(String backupTime) {
        this.backupTime = backupTime;
    }

    public void setBatteryAh(String batteryAh) {
        this.batteryAh = batteryAh;
    }

    public void setBatteryAhOut(String batteryAhOut) {
        this.batteryAhOut = batteryAhOut;
    }

    /**
     * This setter writes the snake_case field battery_charging_ah, so a rename of that field has
     * to be mirrored here and in getBatteryChargingAh.
     */
    public void setBatteryChargingAh(String batteryChargingAh) {
        this.battery_charging_ah = batteryChargingAh;
    }

    public void setBatteryChargingCurrent(String batteryChargingCurrent) {
        this.batteryChargingCurrent = batteryChargingCurrent;
    }

    public void setBatteryChargingStatus(String batteryChargingStatus) {
        this.batteryChargingStatus = batteryChargingStatus;
    }

    public void setBatteryDischargingAh(String batteryDischargingAh) {
        this.battery_discharging_ah = batteryDischargingAh;
    }

    public void setBatteryStatus(String batteryStatus) {
        this.battery_status = batteryStatus;
    }

    public void setBatteryType(String batteryType) {
        this.battery_type = batteryType;
    }

    public void setBatteryVolt(String batteryVolt) {
        this.batteryVolt = batteryVolt;
    }

    public void setBeepSoundStatus(String beepSoundStatus) {
        this.beep_sound_status = beepSoundStatus;
    }

    public void setCurrentOperationMode(String currentOperationMode) {
        this.current_operation_mode = currentOperationMode;
    }

    public void setFaultCode(String faultCode) {
        this.fault_code = faultCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInputMainVolt(String inputMainVolt) {
        this.inputMainVolt = inputMainVolt;
    }

    public void setInvOnLowMains(String invOnLowMains) {
        this.inv_on_low_mains = invOnLowMains;
    }

    public void setInvSerialNo(String invSerialNo) {
        this.invSerialNo = invSerialNo;
    }

    public void setLastQuickChargeDate(String lastQuickChargeDate) {
        this.lastQuickChargeDate = lastQuickChargeDate;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public void setMainsVoltHigh(String mainsVoltHigh) {
        this.mainsVoltHigh = mainsVoltHigh;
    }

    public void setMainsVoltLow(String mainsVoltLow) {
        this.mainsVoltLow = mainsVoltLow;
    }

    public void setOutputVolt(String outputVolt) {
        this.outputVolt = outputVolt;
    }

    public void setQuickChargeMode(String quickChargeMode) {
        this.quick_charge_mode = quickChargeMode;
    }

    public void setScheduleStopTimer(String scheduleStopTimer) {
        this.schedule_stop_timer = scheduleStopTimer;
    }

    public void setSelectChargingCurrent(String selectChargingCurrent) {
        this.select_charging_current = selectChargingCurrent;
    }

    public void setTotalLoad(String totalLoad) {
        this.totalLoad = totalLoad;
    }

    public void setUpsInvMode(String upsInvMode) {
        this.ups_inv_mode = upsInvMode;
    }

    public void setVacationMode(String vacationMode) {
        this.vacation_mode = vacationMode;
    }

    public void setWaterLevelLowIndication(String waterLevelLowIndication) {
        this.water_level_low_indication = waterLevelLowIndication;
    }

}
