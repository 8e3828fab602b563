// Server replacement for the app's WMS server (used by the tests and the start command): the endpoints of
// login, dashboard, warehouses, password, profile image, version info, vehicle tracking, exception log.
package com.zalvovel.stub;

final class AuthEndpoints {

    private AuthEndpoints() {
    }

    static void register(WmsServer s) {
    }
}
