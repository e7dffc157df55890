package com.garbelor.stub;

/**
 * Part of the stand-in API server: solar plants: device, power, chart, unit rate, capacity, alerts and weather.
 */
final class SolarRoutes {

    private SolarRoutes() {
    }

    static void register(ApiServer s) {
    }
}
