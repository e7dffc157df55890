package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConditionEntity {
    @SerializedName("text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }
}
