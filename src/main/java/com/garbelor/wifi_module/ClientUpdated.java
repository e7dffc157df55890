/*
 * Adds only a constructor whose extra mode argument is dropped. It behaves as an STP_Client built
 * with the other five arguments.
 */
package com.garbelor.wifi_module;

import android.content.Context;

/**
 * Sends the WiFi credentials to the device with the same one-message JSON exchange as STP_Client,
 * and reports "success" or "Fail" through the Communicator the context implements.
 */
public class ClientUpdated extends STP_Client {

    /**
     * @param mode "" or "rmac"; the device message has no field for it, so it is not sent.
     */
    public ClientUpdated(String host, int port, String ssid, String password, Context context, String mode) {
        super(host, port, ssid, password, context);
    }
}
