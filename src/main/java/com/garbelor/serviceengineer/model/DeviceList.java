/*
 * Gson wrapper whose "data" key holds the array of BattaryListItems rows. The array stays null
 * when the key is absent.
 */
package com.garbelor.serviceengineer.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceList implements Serializable {
    @Expose
    @SerializedName("data")
    private ArrayList<BattaryListItems> data = null;

    public ArrayList<BattaryListItems> getData() {
        return data;
    }
}
