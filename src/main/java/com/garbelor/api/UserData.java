package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserData {
    @SerializedName("userID")
    @Expose
    private String userID;

    public String getUserID() {
        return userID;
    }
}
