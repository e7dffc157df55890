/*
 * Gson model for a Wi-Fi device reply: a success flag, a message and a nested DataEntity
 * describing the product. DataEntity keeps location, capacity, identity, dates and serial as
 * strings, so callers parse latitude, longitude and capacity before any arithmetic. givenPrice is
 * the only numeric field, and is_connected is a public Boolean read directly without an accessor.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WifiDeviceResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no data key, and getData then returns null.
     */
    @SerializedName("data")
    @Expose
    private DataEntity data;

    /**
     * Named isSuccess, not getSuccess as in the other models here. Because it is a primitive, a
     * missing key reads false.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public WifiDeviceResponse.DataEntity getData() {
        return data;
    }

    public void setData(WifiDeviceResponse.DataEntity data) {
        this.data = data;
    }

    /**
     * The class is static, so Gson can create it without an enclosing WifiDeviceResponse; a
     * non-static inner class could not be filled automatically.
     */
    public static class DataEntity {
        /**
         * plant_capacity, inv_serial_number, is_connected and updated_date carry no @Expose, unlike
         * the other fields in this class.
         */
        @SerializedName("plant_capacity")
        private String capacity;
        @Expose
        @SerializedName("latitude")
        private String latitude;

        @Expose
        @SerializedName("longitude")
        private String longitude;

        @Expose
        @SerializedName("product_id")
        private String productId;

        @Expose
        @SerializedName("product_name")
        private String productName;

        @Expose
        @SerializedName("product_no")
        private String productNo;

        @Expose
        @SerializedName("product_type")
        private String productType;

        /**
         * A boxed Double, so it is null rather than 0.0 when givenPrice is missing, and
         * auto-unboxing it then throws NullPointerException.
         */
        @Expose
        @SerializedName("givenPrice")
        private Double givenPrice;

        /**
         * created_on is kept as the raw server string; nothing here parses it.
         */
        @Expose
        @SerializedName("created_on")
        private String createdOn;
        /**
         * The JSON key is inv_serial_number, and it is read through getInvSerialNo.
         */
        @SerializedName("inv_serial_number")
        private String invSerialNo;

        /**
         * Has no getter or setter. A missing key leaves it null, so testing it with if
         * (is_connected) throws NullPointerException.
         */
        @SerializedName("is_connected")
        public Boolean is_connected;

        @SerializedName("updated_date")
        private String updated_date;

        /**
         * Returns plant_capacity as text, not as a number.
         */
        public String getCapacity() {
            return capacity;
        }

        public void setCapacity(String capacity) {
            this.capacity = capacity;
        }

        /**
         * Latitude arrives as a string; Double.parseDouble throws on null or malformed text.
         */
        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductNo() {
            return productNo;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public Double getGivenPrice() {
            return givenPrice;
        }

        public void setGivenPrice(Double givenPrice) {
            this.givenPrice = givenPrice;
        }

        public String getCreatedOn() {
            return createdOn;
        }

        public void setCreatedOn(String createdOn) {
            this.createdOn = createdOn;
        }

        public String getInvSerialNo() {
            return invSerialNo;
        }

        public void setInvSerialNo(String invSerialNo) {
            this.invSerialNo = invSerialNo;
        }

        /**
         * The underscore in the name mirrors the JSON key updated_date.
         */
        public String getUpdated_date() {
            return updated_date;
        }

        public void setUpdated_date(String updated_date) {
            this.updated_date = updated_date;
        }
    }
}
