/*
 * Holds one shared string constant, COUNTRY, for use elsewhere.
 */
package com.garbelor.serviceengineer.utils;

public class Constant {
    public static final String COUNTRY = "in";
}
