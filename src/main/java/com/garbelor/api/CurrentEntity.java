package com.garbelor.api;

import m8.a_2;
import m8.c_2;

/**
 * Every numeric field is a primitive double, so a value that is never set reads as 0.0 and cannot
 * be told apart from a real zero. Each pair of units is stored separately, and nothing converts
 * between them. For example, setTempC(20) leaves tempF at its old value instead of 68.
 */
public class CurrentEntity {
    @c_2("cloud")
    @a_2
    private double cloud;
    /**
     * condition is the only nested object here and stays null until set. getCondition() therefore
     * needs a null check before its members are read.
     */
    @c_2("condition")
    @a_2
    private ConditionEntity condition;
    @c_2("feelslike_c")
    @a_2
    private double feelslikeC;
    @c_2("feelslike_f")
    @a_2
    private double feelslikeF;
    @c_2("gust_kph")
    @a_2
    private double gustKph;
    @c_2("gust_mph")
    @a_2
    private double gustMph;
    @c_2("humidity")
    @a_2
    private double humidity;
    /**
     * isDay holds a number rather than a boolean. Callers must decide which numeric value they
     * treat as day.
     */
    @c_2("is_day")
    @a_2
    private double isDay;
    /**
     * lastUpdated and lastUpdatedEpoch are set independently. Nothing here keeps the text
     * timestamp and the epoch value consistent.
     */
    @c_2("last_updated")
    @a_2
    private String lastUpdated;
    @c_2("last_updated_epoch")
    @a_2
    private double lastUpdatedEpoch;
    @c_2("precip_in")
    @a_2
    private double precipIn;
    @c_2("precip_mm")
    @a_2
    private double precipMm;
    @c_2("pressure_in")
    @a_2
    private double pressureIn;
    @c_2("pressure_mb")
    @a_2
    private double pressureMb;
    @c_2("temp_c")
    @a_2
    private double tempC;
    @c_2("temp_f")
    @a_2
    private double tempF;
    @c_2("uv")
    @a_2
    private double uv;
    @c_2("vis_km")
    @a_2
    private double visKm;
    @c_2("vis_miles")
    @a_2
    private double visMiles;
    @c_2("wind_degree")
    @a_2
    private double windDegree;
    @c_2("wind_dir")
    @a_2
    private String windDir;
    @c_2("wind_kph")
    @a_2
    private double windKph;
    @c_2("wind_mph")
    @a_2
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
