// Server replacement for the app's WMS server (used by the tests and the start command): the endpoints of
// RS integration, waybills and POD invoices.
package com.zalvovel.stub;

final class RsEndpoints {

    private RsEndpoints() {
    }

    static void register(WmsServer s) {
    }
}
