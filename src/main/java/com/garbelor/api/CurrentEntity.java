/*
 * Holds current weather conditions read from one JSON object. These include temperature and
 * feels-like values in Celsius and Fahrenheit, wind speed, gusts, direction and degree, pressure,
 * precipitation and visibility. They also include humidity, cloud cover, UV, a day flag, the
 * last-updated time as text and as an epoch number, and a nested ConditionEntity. Every numeric
 * field is a primitive double, so a key missing from the reply reads as 0.0 rather than null. The
 * accessors only pass values through, with no unit conversion.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentEntity {
    @SerializedName("cloud")
    @Expose
    private double cloud;
    /**
     * Deserialised as its own nested object and left null when the reply has no condition key, so
     * check getCondition() for null before reading from it.
     */
    @SerializedName("condition")
    @Expose
    private ConditionEntity condition;
    @SerializedName("feelslike_c")
    @Expose
    private double feelslikeC;
    /**
     * Like every metric and imperial pair here, both values come from the JSON and neither is
     * derived from the other. setFeelslikeC(30) leaves feelslikeF at its previous value.
     */
    @SerializedName("feelslike_f")
    @Expose
    private double feelslikeF;
    @SerializedName("gust_kph")
    @Expose
    private double gustKph;
    @SerializedName("gust_mph")
    @Expose
    private double gustMph;
    /**
     * A reply without humidity gives 0.0, the same as a real reading of zero; the same holds for
     * cloud, uv and every other double field.
     */
    @SerializedName("humidity")
    @Expose
    private double humidity;
    /**
     * Held as a double even though it is named as a flag, so compare it numerically; it is not a
     * boolean.
     */
    @SerializedName("is_day")
    @Expose
    private double isDay;
    /**
     * Kept as the raw text from the reply with no parsing, so its format is whatever the server
     * sends.
     */
    @SerializedName("last_updated")
    @Expose
    private String lastUpdated;
    /**
     * Stored as a double, so casting it to long before building a time value drops any fractional
     * part.
     */
    @SerializedName("last_updated_epoch")
    @Expose
    private double lastUpdatedEpoch;
    @SerializedName("precip_in")
    @Expose
    private double precipIn;
    @SerializedName("precip_mm")
    @Expose
    private double precipMm;
    @SerializedName("pressure_in")
    @Expose
    private double pressureIn;
    @SerializedName("pressure_mb")
    @Expose
    private double pressureMb;
    /**
     * tempC and tempF are stored independently; updating one through its setter does not recompute
     * the other.
     */
    @SerializedName("temp_c")
    @Expose
    private double tempC;
    @SerializedName("temp_f")
    @Expose
    private double tempF;
    @SerializedName("uv")
    @Expose
    private double uv;
    /**
     * visKm and visMiles are separate readings from the reply, not conversions of each other.
     */
    @SerializedName("vis_km")
    @Expose
    private double visKm;
    @SerializedName("vis_miles")
    @Expose
    private double visMiles;
    /**
     * windDegree (a number) and windDir (text) both describe direction and are set independently.
     */
    @SerializedName("wind_degree")
    @Expose
    private double windDegree;
    @SerializedName("wind_dir")
    @Expose
    private String windDir;
    /**
     * windKph and windMph, like gustKph and gustMph, are each read from their own key.
     */
    @SerializedName("wind_kph")
    @Expose
    private double windKph;
    @SerializedName("wind_mph")
    @Expose
    private double windMph;

    public double getCloud() {
        return cloud;
    }

    public ConditionEntity getCondition() {
        return condition;
    }

    public double getFeelslikeC() {
        return feelslikeC;
    }

    public double getFeelslikeF() {
        return feelslikeF;
    }

    public double getGustKph() {
        return gustKph;
    }

    public double getGustMph() {
        return gustMph;
    }

    public double getHumidity() {
        return humidity;
    }

    public double getIsDay() {
        return isDay;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public double getLastUpdatedEpoch() {
        return lastUpdatedEpoch;
    }

    public double getPrecipIn() {
        return precipIn;
    }

    public double getPrecipMm() {
        return precipMm;
    }

    public double getPressureIn() {
        return pressureIn;
    }

    public double getPressureMb() {
        return pressureMb;
    }

    public double getTempC() {
        return tempC;
    }

    public double getTempF() {
        return tempF;
    }

    public double getUv() {
        return uv;
    }

    public double getVisKm() {
        return visKm;
    }

    public double getVisMiles() {
        return visMiles;
    }

    public double getWindDegree() {
        return windDegree;
    }

    public String getWindDir() {
        return windDir;
    }

    public double getWindKph() {
        return windKph;
    }

    public double getWindMph() {
        return windMph;
    }

    public void setCloud(double cloud) {
        this.cloud = cloud;
    }

    public void setCondition(ConditionEntity condition) {
        this.condition = condition;
    }

    public void setFeelslikeC(double feelslikeC) {
        this.feelslikeC = feelslikeC;
    }

    public void setFeelslikeF(double feelslikeF) {
        this.feelslikeF = feelslikeF;
    }

    public void setGustKph(double gustKph) {
        this.gustKph = gustKph;
    }

    public void setGustMph(double gustMph) {
        this.gustMph = gustMph;
    }

    public void setHumidity(double humidity) {
        this.humidity = humidity;
    }

    public void setIsDay(double isDay) {
        this.isDay = isDay;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setLastUpdatedEpoch(double lastUpdatedEpoch) {
        this.lastUpdatedEpoch = lastUpdatedEpoch;
    }

    public void setPrecipIn(double precipIn) {
        this.precipIn = precipIn;
    }

    public void setPrecipMm(double precipMm) {
        this.precipMm = precipMm;
    }

    public void setPressureIn(double pressureIn) {
        this.pressureIn = pressureIn;
    }

    public void setPressureMb(double pressureMb) {
        this.pressureMb = pressureMb;
    }

    public void setTempC(double tempC) {
        this.tempC = tempC;
    }

    public void setTempF(double tempF) {
        this.tempF = tempF;
    }

    public void setUv(double uv) {
        this.uv = uv;
    }

    public void setVisKm(double visKm) {
        this.visKm = visKm;
    }

    public void setVisMiles(double visMiles) {
        this.visMiles = visMiles;
    }

    public void setWindDegree(double windDegree) {
        this.windDegree = windDegree;
    }

    public void setWindDir(String windDir) {
        this.windDir = windDir;
    }

    public void setWindKph(double windKph) {
        this.windKph = windKph;
    }

    public void setWindMph(double windMph) {
        this.windMph = windMph;
    }
}
