package com.garbelor.stub;

/**
 * Part of the stand-in API server: the admin's fleet: credit, power and chart of all plants, plant and device lists.
 */
final class AdminRoutes {

    private AdminRoutes() {
    }

    static void register(ApiServer s) {
    }
}
