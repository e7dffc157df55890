package com.garbelor.api;

import m8.a_2;
import m8.c_2;

public class UserMainResponse {
    /**
     * data is null when unset, so check it before use.
     */
    @c_2("data")
    @a_2
    private UserData data;
    @c_2("info")
    @a_2
    private String info;
    /**
     * This is a boxed Boolean and may be null; compare it with Boolean.TRUE instead of unboxing.
     */
    @c_2("status")
    @a_2
    private Boolean status;

    public UserData getData() {
        return this.data;
    }

    public String getInfo() {
        return this.info;
    }

    public Boolean getStatus() {
        return this.status;
    }

    public void setData(UserData userData) {
        this.data = userData;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
