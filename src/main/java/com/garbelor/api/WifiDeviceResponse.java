package com.garbelor.api;

import m8.a_2;
import m8.c_2;

public class WifiDeviceResponse {

    @c_2("success")
    @a_2
    private boolean success;
    @c_2("message")
    @a_2
    private String message;
    /**
     * This is null when unset, so results of getData() need a null check.
     */
    @c_2("data")
    @a_2
    private DataEntity data;

    /**
     * This is a primitive boolean and stays false when the response never sets it.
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
     * This class is static nested, so it can be created without an outer WifiDeviceResponse
     * instance.
     */
    public static class DataEntity {
        /**
         * plant_capacity, inv_serial_number, is_connected and updated_date carry no a_2, unlike
         * the other fields in this class.
         */
        @c_2("plant_capacity")
        private String capacity;
        /**
         * The coordinates arrive as Strings here, unlike the doubles in SolarDevice, so parse them
         * before use and expect null.
         */
        @a_2
        @c_2("latitude")
        private String latitude;

        @a_2
        @c_2("longitude")
        private String longitude;

        @a_2
        @c_2("product_id")
        private String productId;

        @a_2
        @c_2("product_name")
        private String productName;

        @a_2
        @c_2("product_no")
        private String productNo;

        @a_2
        @c_2("product_type")
        private String productType;

        /**
         * This is a boxed Double and may be null; unboxing it for arithmetic then throws
         * NullPointerException.
         */
        @a_2
        @c_2("givenPrice")
        private Double givenPrice;

        @a_2
        @c_2("created_on")
        private String createdOn;
        @c_2("inv_serial_number")
        private String invSerialNo;

        /**
         * This field is public and has no getter. As a Boolean it may be null, so test it with
         * Boolean.TRUE.equals(...).
         */
        @c_2("is_connected")
        public Boolean is_connected;

        @c_2("updated_date")
        private String updated_date;

        public String getCapacity() {
            return capacity;
        }

        public void setCapacity(String capacity) {
            this.capacity = capacity;
        }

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

        public String getUpdated_date() {
            return updated_date;
        }

        public void setUpdated_date(String updated_date) {
            this.updated_date = updated_date;
        }
    }
}
