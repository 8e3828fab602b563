// Server replacement for the app's WMS server (used by the tests and the start command): the endpoints of
// receiving (counting).
package com.zalvovel.stub;

final class ReceivingEndpoints {

    private ReceivingEndpoints() {
    }

    static void register(WmsServer s) {
    }
}
