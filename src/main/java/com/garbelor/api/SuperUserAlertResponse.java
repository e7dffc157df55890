package com.garbelor.api;

import m8.a_2;
import m8.c_2;

/**
 * All fields are public boxed types and may be null; unboxing one of them then throws
 * NullPointerException.
 */
public class SuperUserAlertResponse {

    @c_2("credit_available")
    @a_2
    public Boolean creditAvailable;

    @c_2("message")
    @a_2
    public String message;

    @c_2("success")
    @a_2
    public Boolean success;

}
