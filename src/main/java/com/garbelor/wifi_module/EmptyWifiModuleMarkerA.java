package com.garbelor.wifi_module;

// Empty placeholder class.
public final class EmptyWifiModuleMarkerA {

}
