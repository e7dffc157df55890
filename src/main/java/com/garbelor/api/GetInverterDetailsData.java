package com.garbelor.api;

import java.util.List;

import m8.a_2;
import m8.c_2;

/**
 * inverters is null until set, not an empty list.
 */
public class GetInverterDetailsData {

    @c_2("inverters")
    @a_2
    public List<InverterList> inverters;

}
