package com.garbelor.stub;

/**
 * Part of the stand-in API server: service requests and the CRM (customers, products, complaints).
 */
final class ServiceRoutes {

    private ServiceRoutes() {
    }

    static void register(ApiServer s) {
    }
}
