/*
 * Callback contract for sending one string from a fragment to its host.
 */
package com.garbelor.utils;

public interface FragmentToActivity {
    public void communicate(String data);
}
