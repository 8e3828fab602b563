// Server replacement for the app's WMS server (used by the tests and the start command): the endpoints of
// checking and loading.
package com.zalvovel.stub;

final class CheckingEndpoints {

    private CheckingEndpoints() {
    }

    static void register(WmsServer s) {
    }
}
