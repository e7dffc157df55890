package com.garbelor.api;

import m8.a_2;
import m8.c_2;

/**
 * status is a boxed Boolean and is null until set. Check it before unboxing, or a
 * NullPointerException follows.
 */
public class ChangeUnitrateResponse {

    @c_2("message")
    @a_2
    private String info;
    @a_2
    @c_2("success")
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
