package com.garbelor.api;

import m8.a_2;
import m8.c_2;

public class SetSettingsRespo {
    @c_2("info")
    @a_2
    private String info;
    /**
     * This is a boxed Boolean and may be null; unboxing getStatus() in a condition then throws
     * NullPointerException.
     */
    @c_2("status")
    @a_2
    private Boolean status;

    public String getInfo() {
        return this.info;
    }

    public Boolean getStatus() {
        return this.status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
