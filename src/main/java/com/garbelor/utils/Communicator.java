/*
 * Callback contract for handing one string of data to a listener.
 */
package com.garbelor.utils;

public interface Communicator {
    public void respond(String data);
}
