package com.garbelor.stub;

/**
 * Part of the stand-in API server: smart inverter commands, live status, settings and logout.
 */
final class InverterRoutes {

    private InverterRoutes() {
    }

    static void register(ApiServer s) {
    }
}
