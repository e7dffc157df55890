/*
 * Request body holding only a phone number, set once by the constructor and sent under the key
 * phone.
 */
package com.garbelor.api;

import com.google.gson.annotations.SerializedName;

public class ServiceHistoryRequest {
    @SerializedName("phone")
    private String phone ;

    public ServiceHistoryRequest(String phone) {
        this.phone = phone;
    }
}
