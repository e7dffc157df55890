package com.garbelor.wifi_module;

/**
 * Lists the Wi-Fi networks of the last scan and returns the tapped one, like WifiList.
 */
public class SolarDeviceWifiList extends WifiList {
}
