package com.garbelor.stub;

/**
 * Part of the stand-in API server: sign-up, OTP, log in, profile and password (the account screens).
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(ApiServer s) {
    }
}
