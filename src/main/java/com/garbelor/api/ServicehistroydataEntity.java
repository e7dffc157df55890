/*
 * Gson model for one service-history record. It holds five strings (creation time, message, name,
 * product type and serial number) read from a reply and exposed through plain getters and setters.
 * Any key missing from the JSON leaves its field null. @Expose only matters to a Gson built with
 * excludeFieldsWithoutExposeAnnotation.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServicehistroydataEntity {
    /**
     * The keys use snake_case (created_at, product_type) while the fields use camelCase.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("product_type")
    @Expose
    private String productType;

    /**
     * The key is all lowercase "serialno", unlike "serialNo" in SolarInverterGetDevice.
     */
    @SerializedName("serialno")
    @Expose
    private String serialno;

    /**
     * Returns created_at exactly as the server sent it; no date parsing happens here.
     */
    public String getCreatedAt() {
        return this.createdAt;
    }

    public String getMessage() {
        return this.message;
    }

    public String getName() {
        return this.name;
    }

    public String getProductType() {
        return this.productType;
    }

    public String getSerialno() {
        return this.serialno;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }
}
