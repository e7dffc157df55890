/*
 * Plain holder for one power cut entry; when not assigned, interval starts at 0 and isActual at
 * null.
 */
package com.garbelor.api;

public class PowercutData {

    public String date;
    public String hour;
    public int interval;
    public Boolean isActual;

}
