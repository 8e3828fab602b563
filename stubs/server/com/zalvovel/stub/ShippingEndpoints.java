// Server replacement for the app's WMS server (used by the tests and the start command): the endpoints of
// shipping.
package com.zalvovel.stub;

final class ShippingEndpoints {

    private ShippingEndpoints() {
    }

    static void register(WmsServer s) {
    }
}
