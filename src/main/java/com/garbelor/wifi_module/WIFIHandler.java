/*
 * Called at most once per search, sometimes before isHotspotAvailable returns.
 */
package com.garbelor.wifi_module;

/**
 * Receives the answer of GeneralService.isHotspotAvailable: whether the hotspot was found in the
 * Wi-Fi scan, and the SSID that matched it.
 */
public interface WIFIHandler {
    /**
     * ssid is empty when found is false.
     */
    void handleResult(boolean found, String ssid);
}
