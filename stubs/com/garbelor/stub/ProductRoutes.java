package com.garbelor.stub;

/**
 * Part of the stand-in API server: products of each user: list, add, delete, device type, serial change.
 */
final class ProductRoutes {

    private ProductRoutes() {
    }

    static void register(ApiServer s) {
    }
}
