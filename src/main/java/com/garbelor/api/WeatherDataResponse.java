/*
 * Gson model for a weather reply: a WeatherdataEntity payload, an icon image string, a message and
 * a success flag, all read through getters.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeatherDataResponse {

    /**
     * The key is all lowercase "iconimg" while the field is camelCase.
     */
    @SerializedName("iconimg")
    @Expose
    private String iconImg;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * The payload sits under the key "data" and is null when unset.
     */
    @SerializedName("data")
    @Expose
    private WeatherdataEntity weatherdata;

    public String getIconImg() {
        return this.iconImg;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Primitive boolean, so a missing success key reads false, the same as a reported failure.
     */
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
