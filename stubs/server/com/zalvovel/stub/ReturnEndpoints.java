// Server replacement for the app's WMS server (used by the tests and the start command): the endpoints of
// return receiving.
package com.zalvovel.stub;

final class ReturnEndpoints {

    private ReturnEndpoints() {
    }

    static void register(WmsServer s) {
    }
}
