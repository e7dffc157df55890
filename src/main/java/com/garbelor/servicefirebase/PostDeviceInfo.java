package com.garbelor.servicefirebase;

import json.Exposed;
import json.JsonKey;

/**
 * Holds the "info" and "status" JSON fields. status is a boxed Boolean, so it stays null until
 * set.
 */
public class PostDeviceInfo {

    @Exposed
    @JsonKey("info")
    private String info;
    @Exposed
    @JsonKey("status")
    private Boolean status;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }


}
