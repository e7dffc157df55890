/*
 * Holds two savings figures from the keys co2 and trees as strings. Neither is parsed or converted
 * here, and each is null when its key is missing.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SavingsEntity {


    @SerializedName("co2")
    @Expose
    private String co2;
    @SerializedName("trees")
    @Expose
    private String  trees;

    public String getCo2() {
        return co2;
    }

    public String getTrees() {
        return trees;
    }

    public void setCo2(String co2) {
        this.co2 = co2;
    }

    public void setTrees(String trees) {
        this.trees = trees;
    }
}
