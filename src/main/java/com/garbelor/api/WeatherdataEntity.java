package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeatherdataEntity {
    @SerializedName("current")
    @Expose
    private CurrentEntity current;

    public CurrentEntity getCurrent() {
        return current;
    }
}
