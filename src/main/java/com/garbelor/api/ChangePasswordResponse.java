package com.garbelor.api;

import m8.a_2;
import m8.c_2;

/**
 * status is a boxed Boolean that stays null until set. Unboxing it in a condition while it is null
 * throws NullPointerException.
 */
public class ChangePasswordResponse {
    @c_2("info")
    @a_2
    private String info;
    @a_2
    @c_2("status")
    private Boolean status;

    public String getInfo() {
        return info;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
