package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to login: a status, the server's message, and on success the session in data.
 */
public class LoginResponse {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public Data getData() {
        return data;
    }

    /**
     * The session: user_id is "admin" for an admin account, else the user's id.
     */
    public static class Data {
        @SerializedName("access_token")
        @Expose
        private String accessToken;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("mobile_no")
        @Expose
        private String mobileNo;
        @SerializedName("user_id")
        @Expose
        private String userId;

        public String getAccessToken() {
            return accessToken;
        }

        public String getEmail() {
            return email;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getUserId() {
            return userId;
        }
    }
}
