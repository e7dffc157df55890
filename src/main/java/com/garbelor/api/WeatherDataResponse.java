package com.garbelor.api;

import m8.a_2;
import m8.c_2;

public class WeatherDataResponse {

    /**
     * The c_2 name is all lowercase "iconimg" while the field is camelCase.
     */
    @c_2("iconimg")
    @a_2
    private String iconImg;
    @c_2("message")
    @a_2
    private String message;
    /**
     * This is a primitive boolean, so it is never null and stays false when unset.
     */
    @c_2("success")
    @a_2
    private boolean success;
    /**
     * The payload sits under the c_2 name "data" and is null when unset.
     */
    @c_2("data")
    @a_2
    private WeatherdataEntity weatherdata;

    public String getIconImg() {
        return this.iconImg;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean getSuccess() {
        return this.success;
    }

    public WeatherdataEntity getWeatherdata() {
        return this.weatherdata;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setWeatherdata(WeatherdataEntity weatherdataEntity) {
        this.weatherdata = weatherdataEntity;
    }
}
